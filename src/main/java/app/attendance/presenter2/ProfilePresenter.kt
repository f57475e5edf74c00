/*
 * Holds the REST service, a CompositeDisposable and a lateinit ProfileEditView that handlers cast
 * to ProfileEditFragment; reading view before setting it throws.
 */
package app.attendance.presenter2

import app.callback.ProfileContract
import app.callback.ProfileEditView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class ProfilePresenter : ProfileContract {
    val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: ProfileEditView

}
