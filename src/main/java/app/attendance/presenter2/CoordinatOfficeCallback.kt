/*
 * Handles the office-coordinate lookup for the camera check-in screen, reaching the fragment
 * through the presenter's view. On success it refills the fragment's office list and shows the
 * capture button. On error it closes the progress dialog, shows a toast and logs the error. Both
 * paths do nothing once the fragment's view is gone.
 */
package app.attendance.presenter2

import android.util.Log
import android.view.View
import android.widget.Toast
import app.attendance.fragment.CameraInFragment
import app.attendance.presenter.AttendanceContract
import app.resource.ViewIds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse

class CoordinatOfficeCallback(private val presenter: ShiftPresenter) : AttendanceContract.OfficeLocationCallback {
    override fun onOfficeLocationLoaded(response: CoordinatOfficeResponse) {
        val f = presenter.view as CameraInFragment
        if (f.view != null) {
            if (f.offices!!.isNotEmpty()) {
                f.offices?.clear()
            }
            if (response.data != null && response.data.isNotEmpty()) {
                for (i in response.data.indices) {
                    // Adds one entry per returned item, each the whole response; with three items
                    // the list holds the same response three times.
                    f.offices?.add(i, response)
                }
                f.requireView().findViewById<FloatingActionButton>(ViewIds.btn_capture).visibility = View.VISIBLE
            }
        }
    }

    override fun onError(t: Throwable) {
        val f = presenter.view as CameraInFragment
        if (f.view != null) {
            f.progressDialog?.dismiss()
            Toast.makeText(f.requireContext(), f.getString(R.string.error_aws), Toast.LENGTH_LONG).show()
            Log.d(CameraInFragment.TAG, t.toString())
        }
    }
}
