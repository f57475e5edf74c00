/*
 * Pull-to-refresh handler for the vehicle cost history screen. Each swipe asks the activity's
 * presenter to reload the history list.
 */
package app.ui.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.pakuattendance.ui.activity.VehicleCostHistoryActivity

class VehicleCostHistoryRefreshListener(
        private val activity: VehicleCostHistoryActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.getPresenter().loadHistoryVehicleCost()
    }

}
