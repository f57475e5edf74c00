/*
 * Holds a REST client and disposables for an approval list view; the lateinit view must be
 * assigned before anything reads it.
 */
package app.attendance.presenter2

import app.callback.ApprovalListContract
import app.callback.ApprovalListView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.disposables.CompositeDisposable

class SumAttendListPresenter : ApprovalListContract {
    val restService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()
    lateinit var view : ApprovalListView
}
