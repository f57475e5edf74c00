/*
 * Fetches getRequestVehicleCost from the API service and passes the result to the
 * RequestVehicleCostCallback. The call runs on the io scheduler, and onRequestVehicleCostLoaded or
 * showError runs on the Android main thread. The subscription is kept in mDisposables.
 */
package app.attendance.presenter2

import app.network.api.ApiClient
import app.callback.RequestVehicleCostCallback
import app.callback.RequestVehicleCostContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RequestVehicleCostPresenter: RequestVehicleCostContract {

    /**
     * This must be assigned before the request completes, because both handlers read view.
     */
    lateinit var mView: RequestVehicleCostCallback
    var view: RequestVehicleCostCallback
        get() = mView
        set(value) { mView = value }

    private val mService = ApiClient.getInstance().buildRetrofit(true)
    private val mDisposables = CompositeDisposable()

    override fun loadRequestVehicleCost() {
        val disposable = mService.getRequestVehicleCost()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.onRequestVehicleCostLoaded(response)},
                { e ->
                    view.showError(e)
                })
        mDisposables.add(disposable)


    }

}
