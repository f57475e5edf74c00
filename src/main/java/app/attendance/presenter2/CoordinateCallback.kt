/*
 * Loads the office locations for CameraOutFragment and readies it for capture. On success it
 * refills officeList, sets pendingFlag and shows the capture button. On error it shows a short
 * error_aws toast and logs the throwable. Both paths do nothing once the view is gone.
 */
package app.attendance.presenter2

import android.util.Log
import android.view.View
import android.widget.Toast
import app.attendance.fragment.CameraOutFragment
import app.attendance.presenter.AttendanceContract
import app.resource.ViewIds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse

class CoordinateCallback(private val presenter: CameraOutPresenter) : AttendanceContract.OfficeLocationCallback {

    override fun onOfficeLocationLoaded(response: CoordinatOfficeResponse) {
        val view = presenter.view as CameraOutFragment
        if (view.view != null) {
            // The !! throws when officeList is null, so the list must exist before this runs.
            if (view.officeList?.isNotEmpty()!!) view.officeList?.clear()
            if (!response.data.isNullOrEmpty())
                // The whole response is added once per data entry, so 3 entries give 3 references
                // to one response.
                for (index in response.data.indices)
                    view.officeList?.add(index, response)
            // Only the exact string "1" makes pendingFlag true; "0" or null give false.
            view.pendingFlag = response.needMap == "1"
            view.requireView().findViewById<FloatingActionButton>(ViewIds.btn_capture).visibility = View.VISIBLE
        }
    }

    override fun onError(e: Throwable) {
        val view = presenter.view as CameraOutFragment
        if (view.view != null) {
            Toast.makeText(view.requireContext(), view.getString(R.string.error_aws), Toast.LENGTH_SHORT).show()
            Log.d(CameraOutFragment.TAG, e.toString())
        }
    }
}
