/*
 * Holds what the leave detail screen needs to make requests: a RestService built when the
 * presenter is created, a CompositeDisposable for collecting subscriptions, and the view, which
 * must be set before use.
 */
package app.attendance.presenter2

import app.callback.AnotherLeaveDetailView
import app.callback.AnotherLeaveDetailContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class AnotherLeaveDetailPresenter() : AnotherLeaveDetailContract {
    /**
     * This is a getter with no backing field, so it reads restService on each call and does not
     * depend on the order of the property initializers.
     */
    val mService: RestService get() = restService
    private val restService: RestService = ApiClient.getInstance()
        .buildRetrofit(isRetry = true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: AnotherLeaveDetailView

}
