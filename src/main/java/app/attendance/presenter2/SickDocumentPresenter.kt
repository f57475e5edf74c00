/*
 * Holds the sick-document view, a RestService from buildRetrofit(true) and a CompositeDisposable.
 * It starts no requests itself, and all three members are public.
 */
package app.attendance.presenter2

import app.callback.SickDocumentContract
import app.callback.SickDocumentView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class SickDocumentPresenter : SickDocumentContract {

    lateinit var mView: SickDocumentView
    var view: SickDocumentView
        get() = mView
        set(value) { mView = value }
    val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

}
