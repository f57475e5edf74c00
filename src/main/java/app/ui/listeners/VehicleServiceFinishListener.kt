/*
 * Click handler that finishes VehicleServiceActivity whenever its view is tapped.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity

class VehicleServiceFinishListener(
        private val activity: VehicleServiceActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }


}
