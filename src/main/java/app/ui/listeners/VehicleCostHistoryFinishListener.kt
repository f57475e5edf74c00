/*
 * Click handler that closes VehicleCostHistoryActivity. The clicked view is not used.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleCostHistoryActivity

class VehicleCostHistoryFinishListener(
        private val activity: VehicleCostHistoryActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
