/*
 * Refills UserPermitListFragment's items from a PermitLeaveSickListResponse, then updates the
 * screen if it has a view. It toggles the no-data label, redraws the adapter and stops the refresh
 * spinner.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.UserPermitListFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import io.reactivex.functions.Consumer

class PermitListLoadedConsumer(private val presenter: PermitListPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t = obj as PermitLeaveSickListResponse
        val view = this.presenter.view as UserPermitListFragment
        // Clearing and refilling run even without a view, so items are current once a view exists.
        if (!view.items.isNullOrEmpty()) {
            view.items?.clear()
        }
        // adds the whole response once per data item
        for (range in 0 until t.data.size) {
            // If items is null, nothing is added, and the no-data label appears.
            view.items?.add(t)
        }
        // requireView would throw without a view, so all widget work sits inside this check.
        if(view.view != null) {
            // For example, a response with zero data items leaves items empty, so the no-data
            // label is shown.
            if (view.items.isNullOrEmpty()) {
                view.requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.VISIBLE
            } else {
                view.requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.GONE
            }
            // The adapter only redraws after this call.
            view.mAdapter.notifyDataSetChanged()

            val srLayout = view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit)
            // The spinner stops in both the empty and non-empty cases.
            srLayout.isRefreshing = false
        }
    }
}
