/*
 * Holds a RestService created with the presenter, a CompositeDisposable for grouping
 * subscriptions, and the permit list view, which must be set before use.
 */
package app.attendance.presenter2

import app.callback.PermitListContract
import app.callback.PermitListView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class PermitListPresenter() : PermitListContract {
    val restService: RestService = ApiClient.getInstance()
        .buildRetrofit(isRetry = true)
    val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: PermitListView

}
