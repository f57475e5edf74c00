package app.attendance.presenter2

import app.callback.SumAttendContract
import app.callback.SumAttendView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the bound view, a service and a disposable set for the sick approval detail.
 */
class ApprovalSickDetailPresenter : SumAttendContract {

    /**
     * Must be set before any use, or the lateinit access throws.
     */
    lateinit var view: SumAttendView
    val service: RestService = ApiClient.getInstance().buildRetrofit2(true)
    val disposables = CompositeDisposable()
}
