/*
 * Holds what the profile detail consumers share. That is the lateinit view they cast to
 * ProfileDetailFragment, a REST service built once with buildRetrofit(true) and returned by
 * mService, and a CompositeDisposable for subscriptions.
 */
package app.attendance.presenter2

import app.callback.ProfileDetailContract
import app.callback.ProfileDetailView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class ProfileDetailPresenter : ProfileDetailContract {

    lateinit var view: ProfileDetailView
    val mService: RestService get() = restService
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

}
