/*
 * Click handler that finishes ScanQRCodeActivity when its bound view is tapped.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeActivity

class ScanQRFinishListener(
        private val activity: ScanQRCodeActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
