/*
 * Click handler that finishes VehicleServiceAddEditDetailActivity. The clicked view is ignored.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleServiceAddEditDetailActivity

class VehicleServiceDetailFinishListener(
        private val activity: VehicleServiceAddEditDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
