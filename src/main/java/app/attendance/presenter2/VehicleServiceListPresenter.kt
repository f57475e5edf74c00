/*
 * Loads the list of vehicle services and passes the response or the error to the bound callback on
 * the main thread.
 */
package app.attendance.presenter2

import app.callback.VehicleServiceContract
import app.callback.VehicleServiceListCallback
import app.network.api.ApiClient
import com.galvavan.pakuattendance.data.response.VehicleServiceListResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class VehicleServiceListPresenter : VehicleServiceContract {

    /**
     * Must be assigned before loadVehicleServices runs, or an unset lateinit throws when a result
     * arrives.
     */
    lateinit var view: VehicleServiceListCallback
    private val service: RestService = ApiClient.getInstance().buildRetrofit(true)
    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new request in the background; nothing here stops a second call while the
     * first is pending.
     */
    override fun loadVehicleServices() {
        val disposable = service.getListVehicleService()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Any ->
                val typedResponse = response as VehicleServiceListResponse
                // The response is forwarded as it is, with no checks for an empty list.
                view.onVehicleServiceListLoaded(typedResponse)
            }, { throwable: Any ->
                val typedThrowable = throwable as Throwable
                // Every failure goes to showError.
                view.showError(typedThrowable)
            })

        // Each subscription is added to the private set, so two calls leave two entries.
        disposables.add(disposable)
    }
}
