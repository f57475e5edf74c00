package app.attendance.presenter2

import app.callback.PermitContract
import app.callback.PermitView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the service and disposables for the sick leave list; getView throws until view has been
 * set.
 */
class UserSickListPresenter(): PermitContract {
    /**
     * Built once per presenter and shared by every request made through this instance.
     */
    val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: PermitView

}
