/*
 * Pull-to-refresh handler for VehicleCostActivity. Each swipe makes the presenter reload the
 * vehicle cost requests.
 */
package app.ui.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.pakuattendance.ui.activity.VehicleCostActivity

class VehicleCostRefreshListener(
        private val activity: VehicleCostActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.getPresenter().loadRequestVehicleCost()
    }

}
