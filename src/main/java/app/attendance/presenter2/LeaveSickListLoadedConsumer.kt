/*
 * Refills the leave/sick list of AnotherLeaveFragment from a PermitLeaveSickListResponse. It
 * updates the fragment's permits list, toggles the no-data label and refreshes the adapter. It
 * also stops the pull-to-refresh spinner.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.AnotherLeaveFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import io.reactivex.functions.Consumer

class LeaveSickListLoadedConsumer(private val presenter: AnotherLeaveListPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as PermitLeaveSickListResponse
        val view = this.presenter.view as AnotherLeaveFragment
        // The clear and refill happen even when the fragment has no view. The list is then already
        // current when a view is created.
        if (!view.permits.isNullOrEmpty()) {
            view.permits?.clear()
        }
        // adds the whole response once per data item
        for (range in 0 until t.data.size) {
            // If permits is null, nothing is added, and the no-data label is shown below.
            view.permits?.add(t)
        }

        // Widget updates are skipped while there is no view, because requireView would throw.
        if(view.view != null) {
            // An empty data array leaves permits empty. For example, zero items shows the no-data
            // label and hides nothing else.
            if (view.permits.isNullOrEmpty()) {
                view.requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.VISIBLE
            } else {
                view.requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.GONE
            }
            // The adapter must be told to redraw after the list changed; otherwise it shows stale
            // rows.
            view.mAdapter.notifyDataSetChanged()

            // The spinner is stopped whether or not there was data.
            val srLayout = view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit)
            srLayout.isRefreshing = false
        }
    }
}
