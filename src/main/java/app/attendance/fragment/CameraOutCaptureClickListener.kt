/*
 * Debounces capture taps, shows a progress dialog that cannot be cancelled and is stored on the
 * fragment, then asks the camera view to take a picture.
 */
package app.attendance.fragment

import android.os.SystemClock
import android.view.View
import app.resource.ViewIds
import app.util.AlertDialogs
import com.otaliastudios.cameraview.CameraView

class CameraOutCaptureClickListener(val fragment: CameraOutFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    val now = SystemClock.elapsedRealtime()
    // A tap 1,000 ms after the last accepted tap returns here, and lastClickTime is updated only
    // for accepted taps, so rejected taps do not extend the window.
    if (now - fragment.lastClickTime < 2500) {
      return
    }
    fragment.lastClickTime = SystemClock.elapsedRealtime()
    val successDialog = AlertDialogs.showProgress(
        fragment.requireActivity(),
        "Capturing...",
        null, null
    )
    fragment.progressDialog = successDialog
    fragment.progressDialog?.setCancelable(false)
    fragment.requireView().findViewById<CameraView>(ViewIds.camerakit_in).takePicture()
  }

}
