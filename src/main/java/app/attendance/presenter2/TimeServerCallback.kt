/*
 * Continues the CameraInFragment flow once the server time arrives. response.data is stored as
 * selectedShiftName, and then the shift list is requested on an io thread and observed on the main
 * thread. Results go to ShiftSubscriber and failures to ErrorSubscriber, both wrapping one
 * CoordinatOfficeEmptyCallback.
 */
package app.attendance.presenter2

import android.app.ProgressDialog
import android.util.Log
import android.widget.Toast
import app.attendance.fragment.CameraInFragment
import app.attendance.presenter.AttendanceContract
import app.attendance.presenter.ErrorSubscriber
import app.attendance.presenter.ShiftSubscriber
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TimeServerResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TimeServerCallback(private val presenter: ShiftPresenter) : AttendanceContract.TimeServerCallback {

    override fun onTimeServerLoaded(response: TimeServerResponse) {
        val view = presenter.view as CameraInFragment
        if (view.view != null) {
            view.selectedShiftName = response.data
            // The repository and disposables come from the fragment's own presenter, not from the
            // ShiftPresenter passed in. The shift subscription is therefore added to that
            // presenter's disposables.
            val repository = view.presenter.repository
            val callback = CoordinatOfficeEmptyCallback(view.presenter)
            val sub1 = repository.mService.getShiftUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShiftSubscriber(callback), ErrorSubscriber(callback))
            view.presenter.disposables.add(sub1)
        }
    }

    override fun onError(e: Throwable) {
        val view = presenter.view as CameraInFragment
        if (view.view != null) {
            // Only this error path dismisses the progress dialog; the success path above leaves it
            // open.
            view.progressDialog?.dismiss()
            Toast.makeText(view.requireContext(), view.getString(R.string.error_aws), Toast.LENGTH_LONG).show()
            Log.d(CameraInFragment.TAG, e.toString())
        }
    }
}
