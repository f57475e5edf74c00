/*
 * Holds the bound view, a REST client and a disposable set, which the approval list consumers
 * reach through this presenter.
 */
package app.attendance.presenter2

import app.callback.ApprovalListContract
import app.callback.ApprovalListView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class ApprovalListPresenter : ApprovalListContract {

    /**
     * Must be assigned before any consumer runs, since they cast it and would throw if it is
     * unset.
     */
    lateinit var view: ApprovalListView

    /**
     * Read-only access to the private client.
     */
    val mService: RestService get() = service
    private val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()

}
