/*
 * Click handler that finishes VehicleCostActivity whenever its view is tapped.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleCostActivity

class VehicleCostFinishListener(
        private val activity: VehicleCostActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
