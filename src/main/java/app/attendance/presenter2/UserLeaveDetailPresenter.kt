package app.attendance.presenter2

import app.callback.UserLeaveDetailContract
import app.callback.ApprovalView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of the user's leave detail and its cancel, owning a REST service built with flag true
 * and disposables for its requests.
 */
class UserLeaveDetailPresenter : UserLeaveDetailContract {

    /**
     * Lateinit, so reading view before it is assigned throws.
     */
    lateinit var view: ApprovalView
    /**
     * Reads restService, so both names return one instance.
     */
    val mService: RestService get() = restService
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

}
