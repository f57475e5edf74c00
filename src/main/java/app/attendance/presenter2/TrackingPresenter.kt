/*
 * Holds what the tracking consumers share: the lateinit view they cast to TrackingFragment, a
 * CompositeDisposable, and a REST service built once with buildRetrofit(true), which mService
 * returns.
 */
package app.attendance.presenter2

import app.callback.TrackingContract
import app.callback.TrackingView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class TrackingPresenter : TrackingContract {

    lateinit var view: TrackingView
    val mService: RestService get() = restService
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

}
