/*
 * Pull-to-refresh handler for VehicleServiceActivity. Each swipe makes the presenter reload the
 * vehicle service list.
 */
package app.ui.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity

class VehicleServiceRefreshListener(
        private val activity: VehicleServiceActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.getPresenter().loadVehicleServices()
    }

}
