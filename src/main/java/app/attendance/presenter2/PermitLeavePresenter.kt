package app.attendance.presenter2

import app.callback.NotificationView
import app.callback.PermitLeaveContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * The REST client is built with a token when the presenter is created. The view must be assigned
 * before any consumer reads it.
 */
class PermitLeavePresenter() : PermitLeaveContract {
    private val restService: RestService = ApiClient.instance
        .buildRetrofit2(withToken = true)
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: NotificationView

}
