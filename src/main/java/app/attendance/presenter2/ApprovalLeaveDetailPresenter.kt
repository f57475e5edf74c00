/*
 * Builds a RestService and a CompositeDisposable for the approval leave detail screen and exposes
 * both, so callers can run requests and track them in one place.
 */
package app.attendance.presenter2

import app.callback.ApprovalLeaveDetailContract
import app.callback.ApprovalLeaveDetailView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class ApprovalLeaveDetailPresenter : ApprovalLeaveDetailContract {
    /**
     * A read-only alias of restService for callers outside the class.
     */
    val mService: RestService get() = restService
    private val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    private val subscriptions = CompositeDisposable()

    lateinit var view: ApprovalLeaveDetailView

    fun subscriptions(): CompositeDisposable = subscriptions
}
