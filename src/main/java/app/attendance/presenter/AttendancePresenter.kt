/*
 * Sends the server-time and office-location requests through a Retrofit service. Each request runs
 * on the io scheduler, and its result is delivered on the Android main thread to the callback
 * supplied. Every request returns its Disposable, which the caller must keep to cancel the
 * subscription, for example when the screen closes.
 */
package app.attendance.presenter

import app.attendance.presenter.AttendanceContract.OfficeLocationCallback
import app.attendance.presenter.AttendanceContract.TimeServerCallback
import app.network.api.ApiClient
import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.TimeServerResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AttendancePresenter : AttendanceContract {
    /**
     * Assigned by the caller after construction. Only requestOfficeLocation reads it.
     */
    lateinit var mPreference : SaveSharedPreferences

    /**
     * Built once when the presenter is created, and shared by both requests.
     */
    val mService: RestService = ApiClient.getInstance().buildRetrofitCloud(true)

    /**
     * RxJava 2 never emits null items or errors, so the !! in both lambdas only unwraps the
     * nullable parameter types. Exactly one of the two callback methods runs for each request.
     */
    fun requestTimeServer(timeserver: TimeServerCallback): Disposable {
        return mService.getTimeServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: TimeServerResponse? ->
                    timeserver.onTimeServerLoaded(response!!)
                }
            ) { throwable: Throwable? -> timeserver.onError(throwable!!) }
    }

    fun requestOfficeLocation(locOfficeResponse: OfficeLocationCallback): Disposable {
        // mPreference must be assigned before this call or lateinit throws. Without a session the
        // request is sent with uid -1 and status -1 rather than being skipped.
        return mService.officeLocation(
            uid = mPreference.getUserId().toLong(),
            status = mPreference.getUserData()?.status?.toIntOrNull() ?: -1
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: CoordinatOfficeResponse? ->
                    locOfficeResponse.onOfficeLocationLoaded(response!!)
                }
            ) { throwable: Throwable? -> locOfficeResponse.onError(throwable!!) }
    }
}
