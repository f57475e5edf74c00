/*
 * Sends a check-out with a photo and location, then routes the outcome back to the check-out
 * confirm fragment. The flow starts at requestTime, which asks the attendance presenter for server
 * time. CheckOutTimeServerCallback then hands that time to the fragment's submitCheckOut. Requests
 * run on the IO scheduler and report on the main thread, and every subscription goes into one
 * CompositeDisposable.
 */
package app.attendance.presenter2

import android.util.Log
import android.widget.Toast
import app.attendance.fragment.CheckOutConfirmFragment
import app.attendance.presenter.AttendancePresenter
import app.callback.CheckOutContract
import app.callback.CheckOutView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CheckOutResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CheckOutPresenter : CheckOutContract {
    private val restService: RestService = ApiClient.getInstance().buildRetrofitCloud(false)
    private val subscriptions = CompositeDisposable()

    lateinit var view: CheckOutView

    /**
     * The check-out is sent with the server's time, which this asks for first.
     */
    fun requestTime() {
        // attendancePresenter must be assigned before this call, or the !! throws.
        subscriptions.add(attendancePresenter!!.requestTimeServer(CheckOutTimeServerCallback(this)))
    }

    var attendancePresenter: AttendancePresenter? = null

    init {
        ApiClient.getInstance().buildRetrofitCloudGCP(true)
    }

    fun checkOut(
        uid: Int,
        latitude: Double,
        longitude: Double,
        location: String,
        photoId: Int,
        attendanceType: Int,
        photo: String?,
        stampDate: Long,
        stampSource: String?,
    ) {
        val photoPart = ApiClient.createFilePart("photo", photo)

        // Every number is sent as its string form, so photoId 12 becomes "12". stampSource must be
        // non-null, or the !! throws before any request is made.
        val bodyParams = ApiClient.createCheckOutBody(
            uid.toString(),
            latitude.toString(),
            longitude.toString(),
            location,
            stampSource!!,
            photoId.toString(),
            attendanceType.toString(),
            stampDate.toString(),
        )

        subscriptions.add(
            restService.checkOut(photoPart, bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: CheckOutResponse ->
                        val fragment = view as CheckOutConfirmFragment
                        // Once the fragment's view is gone, nothing is done, so no UI is touched
                        // after it is destroyed.
                        fragment.view ?: return@subscribe
                        fragment.progressDialog?.dismiss()
                        // Only a positive uid counts as success. For zero or a negative uid the
                        // dialog is dismissed and nothing else happens, and a null uid throws.
                        if (response.uid!! > 0) {
                            val status = response.data?.status
                            // status is null when the response has no data. photoPath must already
                            // be set on the fragment.
                            fragment.finishWithPhotoResult(status, fragment.photoPath!!)
                        }
                    },
                    { error: Throwable ->
                        val fragment = view as CheckOutConfirmFragment
                        fragment.view ?: return@subscribe
                        fragment.progressDialog?.dismiss()
                        // Every failure shows the same generic message, and the cause goes only to
                        // the debug log.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_aws),
                            Toast.LENGTH_LONG,
                        ).show()
                        Log.d(CheckOutConfirmFragment.TAG, error.toString())
                    },
                ),
        )
    }
}
