/*
 * Submits a check-in as a multipart request: the photo becomes a file part, and the other fields,
 * with numbers turned to strings, become a body built by ApiClient. The call runs on the io
 * scheduler and reports on the main thread to the CheckInConfirmFragment behind view. On success
 * with a positive uid, it closes the progress dialog and finishes with the returned status and the
 * fragment's photo path. On error, it closes the dialog and shows a long toast. view must be set
 * first.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.CheckInConfirmFragment
import app.callback.CheckInContract
import app.callback.CheckInView
import app.network.api.ApiClient
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CheckInPresenter : CheckInContract{
    private val service: RestService = ApiClient.getInstance().buildRetrofitCloud(false)
    private val serviceCloud: RestService = ApiClient.getInstance().buildRetrofitCloudGCP(true)
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var view: CheckInView


    override fun submitCheckIn(
        id: Int,
        notes: String,
        latitude: Double,
        longitude: Double,
        city: String?,
        place: String?,
        time: String?,
        status: Int,
        shiftId: Int,
        companyId: Int,
        photo : String?
    ) {
        val photoPart = ApiClient.createFilePart("photo", photo)
        // city, place and time are nullable, but the !! below throws on any null before a request
        // is sent.
        val body = ApiClient.createCheckInBody(
            id.toString(),
            notes,
            latitude.toString(),
            longitude.toString(),
            city!!,
            place!!,
            shiftId.toString(),
            companyId.toString(),
            time!!,
            status.toString()
        )
        val disposable = service.checkIn(photoPart, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val view: CheckInConfirmFragment = view as CheckInConfirmFragment
                view.view?.let {
                    val uid: Int = response.uid!!
                    // A uid of 0 or less leaves the progress dialog open and the screen unchanged.
                    if (uid>0){
                        view.progressDialog?.dismiss()
                        view.finishWithPhotoResult(response.data?.status,view.photoPath!!)
                    }
                }
            }){ ex ->
                val view: CheckInConfirmFragment = view as CheckInConfirmFragment
                view.view?.let {
                    view.progressDialog?.dismiss()
                    Toast.makeText(view.requireContext(), view.getString(R.string.error_aws), Toast.LENGTH_LONG).show()
                }
            }
        disposables.add(disposable)
    }
}
