/*
 * Looks up a scanned code on the io scheduler and delivers the result on the main thread: success
 * goes to QRCodeHandler and failure to QrErrorCallback, both built with this presenter. The
 * subscription is added to disposables. The public mService and compositeDisposable only expose
 * the private instances, and mView must be assigned before those handlers read it.
 */
package app.attendance.presenter2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callback.QRCodeCallback
import app.callback.ViewContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds a service and disposables, and looks up the item of a scanned code.
 */
class QRCodeDetailPresenter : ViewContract {

    lateinit var mView: QRCodeCallback
    var view: QRCodeCallback
        get() = mView
        set(value) { mView = value }
    /**
     * These getters return the same private objects each time, so handlers share the presenter's
     * service and subscription set.
     */
    val mService: RestService get() = service
    val compositeDisposable: CompositeDisposable get() = disposables
    private val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Looks up the item of a scanned code.
     */
    fun getQRCodeDetail(code: String) {
        disposables.add(
            service.getDetailQRCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QRCodeHandler(this), QrErrorCallback(this))
        )
    }

}
