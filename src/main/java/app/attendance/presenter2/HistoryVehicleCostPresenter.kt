/*
 * Loads the vehicle cost history and hands it to the HistoryVehicleCostCallback. The request runs
 * on the io scheduler, and onHistoryVehicleCostLoaded or showError is called on the Android main
 * thread. The subscription is kept in mDisposables.
 */
package app.attendance.presenter2

import app.network.api.ApiClient
import app.callback.HistoryVehicleCostCallback
import app.callback.HistoryVehicleCostContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HistoryVehicleCostPresenter: HistoryVehicleCostContract {

    /**
     * This has to be set before the request completes, because both handlers read view.
     */
    lateinit var mView: HistoryVehicleCostCallback
    var view: HistoryVehicleCostCallback
        get() = mView
        set(value) { mView = value }

    private val mService = ApiClient.getInstance().buildRetrofit(true)
    private val mDisposables = CompositeDisposable()

    override fun loadHistoryVehicleCost() {
        val disposable = mService.getHistoryVehicleCost()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {response ->
                    view.onHistoryVehicleCostLoaded(response)},
                {e ->
                    view.showError(e)})
        mDisposables.add(disposable)
    }


}
