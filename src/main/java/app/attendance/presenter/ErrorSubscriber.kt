package app.attendance.presenter

import android.util.Log
import android.widget.Toast
import app.attendance.fragment.CameraInFragment
import app.attendance.presenter2.CoordinatOfficeEmptyCallback
import com.galvavan.pakuattendance.R
import r.a.m.b

class ErrorSubscriber(private val view: AttendanceContract.ViewContract) : b<Any> {

    /**
     * The view must be a CoordinatOfficeEmptyCallback whose presenter yields a CameraInFragment,
     * or the casts throw.
     */
    override fun a(t: Any?) {
        val throwable = (t as Throwable?)!!
        val cameraInFragment = ((view as CoordinatOfficeEmptyCallback).presenter.a() as CameraInFragment)

        // Skipped when H is null, so an error after the fragment lost its host shows no toast.
        if (cameraInFragment.H != null){
            cameraInFragment.apply {
                // The progress dialog is closed before the toast so the error is not hidden behind
                // it.
                progressDialog?.dismiss()
                Toast.makeText(y0(), a(R.string.error_aws), Toast.LENGTH_LONG).show()
                Log.d(CameraInFragment.TAG, throwable.toString())
            }

        }
    }
}
