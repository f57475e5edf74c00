/*
 * Handles taps that start a photo in CameraInFragment: an accepted tap stores its time on the
 * fragment, shows a non-cancelable progress dialog and starts the camera capture.
 */
package app.attendance.fragment

import android.os.SystemClock
import android.view.View
import com.galvavan.pakuattendance.R
import com.otaliastudios.cameraview.CameraView
import org.jetbrains.anko.indeterminateProgressDialog

class CameraInCaptureClickListener(val fragment: CameraInFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val elapsedRealTime = SystemClock.elapsedRealtime()
        // A tap less than 2500 ms after the last accepted one is ignored, so a tap at 2400 ms
        // returns here.
        if (elapsedRealTime - fragment.lastClickTime < 2500) {
           return
        } else {
            fragment.lastClickTime = SystemClock.elapsedRealtime()
            fragment.progressDialog = fragment.requireActivity().indeterminateProgressDialog("Capturing...")
            fragment.progressDialog?.setCancelable(false)
            fragment.requireView().findViewById<CameraView>(R.id.camerakit_in).takePicture()
        }
    }
}
