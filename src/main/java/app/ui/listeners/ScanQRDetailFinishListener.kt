/*
 * Click handler that closes ScanQRCodeDetailActivity, whatever view triggers it.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeDetailActivity

class ScanQRDetailFinishListener(
        private val activity:ScanQRCodeDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
