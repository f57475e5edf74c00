package app.attendance.presenter2

import app.callback.SummaryAttendContract
import app.callback.SummaryAttendView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds a REST client and disposables for the attendance summary; view must be assigned before
 * use.
 */
class ViewBoundPresenterThree : SummaryAttendContract {
    private val restService: RestService = ApiClient.getInstance().buildRetrofit2(true)
    private val disposables = CompositeDisposable()
    lateinit var view : SummaryAttendView
}
