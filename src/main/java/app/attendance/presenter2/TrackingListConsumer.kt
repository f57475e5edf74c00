/*
 * Refreshes the tracking screen after a successful load, while the fragment has a view. It refills
 * trackingUsers, toggles the no-data text, notifies mAdapter and stops the swipe-refresh spinner.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import app.attendance.fragment.TrackingFragment
import app.resource.ViewIds
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.pakuattendance.data.response.TrackingUserResponse
import io.reactivex.functions.Consumer

class TrackingListConsumer(private val presenter: TrackingPresenter) : Consumer<TrackingUserResponse> {

    override fun accept(response: TrackingUserResponse) {
        val view = presenter.view as TrackingFragment
        if (view.view != null) {
            view.trackingUsers?.clear()
            // The whole response is added once per data entry, so 3 entries give 3 references to
            // one response. The !! throws if trackingUsers is null and data is non-empty.
            for (content in response.data.indices) view.trackingUsers!!.add(response)
            if (view.trackingUsers.isNullOrEmpty())
                view.requireView().findViewById<TextView>(ViewIds.tv_no_data_tracking).visibility = View.VISIBLE
            else
                view.requireView().findViewById<TextView>(ViewIds.tv_no_data_tracking).visibility = View.GONE

            view.mAdapter.notifyDataSetChanged()
            // The spinner is stopped last, after the list and adapter are updated.
            view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_tracking).isRefreshing = false
        }
    }
}
