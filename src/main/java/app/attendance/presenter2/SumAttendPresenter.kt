package app.attendance.presenter2

import app.callback.SumAttendContract
import app.callback.SumAttendView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the bound view, a service and a disposable set for attendance summaries.
 */
class SumAttendPresenter : SumAttendContract {

    /**
     * Must be set before any use, or the lateinit access throws.
     */
    lateinit var view: SumAttendView
    private val service: RestService = ApiClient.instance.buildRetrofit2(true)
    private val disposables = CompositeDisposable()
}
