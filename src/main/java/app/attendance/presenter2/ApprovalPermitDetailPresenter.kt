package app.attendance.presenter2

import app.callback.ApprovalPermitDetailView
import app.callback.ApprovalPermitDetailContract
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds a REST client and disposables for the permit approval detail; view is lateinit and must be set
 * first.
 */
class ApprovalPermitDetailPresenter : ApprovalPermitDetailContract {
    /**
     * The client is built once, when the presenter is created, and is shared by every call on it.
     */
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()
    lateinit var view : ApprovalPermitDetailView
}
