/*
 * Back-navigation click handler that finishes VehicleCostAddEditDetailActivity and ignores the
 * clicked view.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity

class VehicleCostBackListener(
        private val activity:VehicleCostAddEditDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
