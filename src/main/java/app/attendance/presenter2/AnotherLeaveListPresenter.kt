package app.attendance.presenter2

import app.callback.AnotherLeaveListView
import app.callback.AnotherLeaveListContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view and client of the other-leave list. The view must be set before it is read.
 */
class AnotherLeaveListPresenter : AnotherLeaveListContract {
    val disposables = CompositeDisposable()
    lateinit var view: AnotherLeaveListView
    /**
     * buildRetrofit is called once for each presenter instance, with isRetry = true.
     */
    val service: RestService = ApiClient.getInstance().buildRetrofit(isRetry = true)

}
