/*
 * Tapping opens VehicleServiceAddEditDetailActivity with "0" for both of its launch arguments.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity
import com.galvavan.pakuattendance.ui.activity.VehicleServiceAddEditDetailActivity

class VehicleServiceAddClickListener(
        private val activity: VehicleServiceActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        VehicleServiceAddEditDetailActivity.launch(activity, "0", "0")
    }

}
