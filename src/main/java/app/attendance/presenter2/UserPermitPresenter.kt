package app.attendance.presenter2

import app.callback.SickDetailView
import app.callback.UserPermitContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the sick-detail view, a REST service built with flag true, and the disposables to clear.
 */
class UserPermitPresenter : UserPermitContract {

    lateinit var view: SickDetailView
    val restService: RestService = ApiClient.getInstance().buildRetrofit2(true)
    val disposables: CompositeDisposable = CompositeDisposable()

}
