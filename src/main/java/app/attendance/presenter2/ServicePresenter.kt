package app.attendance.presenter2

import app.network.api.ApiClient
import app.callback.ServiceContract
import app.callback.ServiceView
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the view for the consumers that read getView. mView must be set before getView is called.
 */
class ServicePresenter : ServiceContract {

    lateinit var mView: ServiceView
    private val mService = ApiClient.getInstance().buildRetrofit2(true)
    private val mDisposables = CompositeDisposable()


    fun getView(): ServiceView {
        return mView
    }


}
