/*
 * Sends a password change request through the REST service, running on the io scheduler and
 * delivering on the main thread. A result goes to ChangePasswordResponseHandler, while an error
 * shows a snackbar on the fragment's view. Both callbacks read the lateinit view, so it must be
 * set before changePassword is called.
 */
package app.attendance.presenter2

import app.callback.ChangePasswordContract
import app.callback.ChangePasswordView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable
import app.attendance.fragment.ChangePasswordFragment
import app.util.getErrorMessage
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordPresenter: ChangePasswordContract {
    val service: RestService = ApiClient.getInstance().buildRetrofitCloud(false)
    lateinit var  view: ChangePasswordView
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Sends both passwords; the handler shows the server's answer.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        // Adding the subscription to disposables ties its lifetime to that composite's clear or
        // dispose.
        disposables.add(
            service.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChangePasswordResponseHandler(this), { error: Throwable ->
                    (view as ChangePasswordFragment).view?.let {
                        Snackbar.make(it, getErrorMessage(it, "change_password", false, error), Snackbar.LENGTH_SHORT).show()
                    }
                })
        )
    }
}
