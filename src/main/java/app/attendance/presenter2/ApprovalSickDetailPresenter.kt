package app.attendance.presenter2

import app.callback.ApprovalSickDetailContract
import app.callback.ApprovalSickDetailView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the bound view, a service and a disposable set for the sick approval detail.
 */
class ApprovalSickDetailPresenter : ApprovalSickDetailContract {

    /**
     * Must be set before any use, or the lateinit access throws.
     */
    lateinit var view: ApprovalSickDetailView
    /**
     * The service and disposables exist as soon as the presenter does, even before view is set.
     */
    val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()
}
