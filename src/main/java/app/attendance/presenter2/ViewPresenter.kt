package app.attendance.presenter2

import app.callback.QRCodeCallback
import app.callback.ViewContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds a service and disposables but issues no requests in this class.
 */
class ViewPresenter : ViewContract {

    lateinit var mView: QRCodeCallback
    private val service: RestService = ApiClient.getInstance().buildRetrofit2(true)
    private val disposables: CompositeDisposable = CompositeDisposable()

}
