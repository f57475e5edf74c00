/*
 * Handles a ShiftResponse on the camera screen. It refills the fragment's shift list from the
 * response, then replaces the fragment container with a CheckInConfirmFragment built from the
 * selected office, the selected shift, the shift list and the office list. It reaches
 * CameraInFragment through the same two casts as ErrorSubscriber.
 */
package app.attendance.presenter

import android.util.Log
import app.attendance.fragment.CameraInFragment
import app.attendance.fragment.CheckInConfirmFragment
import app.attendance.presenter2.CoordinatOfficeEmptyCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ShiftResponse
import io.reactivex.functions.Consumer

class ShiftSubscriber(private val view: AttendanceContract.ViewContract) : Consumer<Any> {

    override fun accept(t: Any?) {
        val shiftResponse = (t as ShiftResponse?)!!
        val cameraInFragment = ((view as CoordinatOfficeEmptyCallback).presenter.view as CameraInFragment)
        // Nothing is touched when view is null, so a result arriving after the fragment lost its host
        // is dropped.
        if (cameraInFragment.view != null){
            cameraInFragment.apply {

            // shifts must already be non-null, or the !! throws. It is cleared first so entries
            // from an earlier response do not remain.
            if (shifts!!.isNotEmpty()){
                shifts?.clear()
            }
            // data must be non-null, or the !! throws.
            if (shiftResponse.data!!.isNotEmpty()) {
                for (i in 0 until shiftResponse.data.size) {
                    shifts!!.add(shiftResponse)
                }
                Log.d(CameraInFragment.TAG, shiftResponse.toString())
            }else{
                // An empty data list replaces shifts with a new empty list instead of keeping the
                // cleared one.
                shifts = mutableListOf()
            }
            // The fragment's current selections and lists are read into locals here, and these are
            // passed to newInstance below.
            val selectedOffice = selectedOfficeName
            val selectedShift = selectedShiftName
            val shifts1 = shifts
            val offices1 = offices

            // This runs even when no shifts were returned, so the confirm screen can open with an
            // empty shift list.
            cameraInFragment.replaceFragment(
                addBackStack = false,
                id = R.id.container_fragment,
                fragment = CheckInConfirmFragment.newInstance(
                    selectedOffice,
                    selectedShift,
                    shifts1,
                    offices1
                ),
                tag = CheckInConfirmFragment.TAG
            )
            }

        }
    }
}
