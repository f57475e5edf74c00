package app.attendance.presenter2

import app.callback.PermitItemListener
import app.callback.ViewBoundContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view and client for UserPermitErrorListener. The view must be set before getView is
 * called.
 */
class ViewBoundPresenter : ViewBoundContract {
    val disposables = CompositeDisposable()
    lateinit var view: PermitItemListener
    val service: RestService = ApiClient.getInstance().buildRetrofit2(isretry = true)

}
