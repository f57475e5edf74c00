/*
 * Loads the user's leave list through the REST service on the io scheduler and hands the response
 * or the error to the PermitLeaveSickListCallback on the main thread. getView reads a lateinit
 * field that throws when unset, so setView must run before a result arrives.
 */
package app.attendance.presenter2

import app.callback.LeaveListContract
import app.callback.PermitLeaveSickListCallback
import app.network.api.ApiClient
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LeaveListPresenter : LeaveListContract{
    private lateinit var view: PermitLeaveSickListCallback
    private val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables = CompositeDisposable()

    fun setView(view: PermitLeaveSickListCallback) {
        this.view = view
    }

    fun getView(): PermitLeaveSickListCallback {
        return view
    }

    override fun loadUserLeave() {
        val disposable = service.getListUserLeave()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ permitLeaveSickListResponse -> getView().onPermitLeaveSickListLoaded(permitLeaveSickListResponse) },
                { t -> getView().onError(t) })
        // Keeping the subscription in disposables lets clearing the composite drop a pending
        // delivery.
        disposables.add(disposable)
    }
}
