/*
 * Handles a stream error on the camera screen. It dismisses any progress dialog, shows a long
 * toast with the error_aws text and logs the throwable. It reaches the fragment by casting view to
 * CoordinatOfficeEmptyCallback and that presenter's view to CameraInFragment, so a view of any
 * other type throws ClassCastException.
 */
package app.attendance.presenter

import android.util.Log
import android.widget.Toast
import app.attendance.fragment.CameraInFragment
import app.attendance.presenter2.CoordinatOfficeEmptyCallback
import com.galvavan.pakuattendance.R
import io.reactivex.functions.Consumer

class ErrorSubscriber(private val view: AttendanceContract.ViewContract) : Consumer<Any> {

    override fun accept(t: Any?) {
        // The incoming item must be a non-null Throwable. Anything else fails the cast or the !!.
        val throwable = (t as Throwable?)!!
        val cameraInFragment = ((view as CoordinatOfficeEmptyCallback).presenter.view as CameraInFragment)

        // Skipped when view is null, so an error after the fragment lost its host shows no toast.
        if (cameraInFragment.view != null){
            cameraInFragment.apply {
                progressDialog?.dismiss()
                Toast.makeText(requireContext(), getString(R.string.error_aws), Toast.LENGTH_LONG).show()
                Log.d(CameraInFragment.TAG, throwable.toString())
            }

        }
    }
}
