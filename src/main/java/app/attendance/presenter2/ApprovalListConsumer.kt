/*
 * Refills the approval list of the superior screen from a loaded response and then refreshes its
 * views. It toggles the empty-state text, notifies the adapter and stops the pull-to-refresh
 * spinner. Nothing happens once the fragment's view is gone.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.ApprovalSuperiorFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.ApprovalListResponse
import io.reactivex.functions.Consumer

class ApprovalListConsumer(private val presenter: ApprovalListPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as ApprovalListResponse
        val currentView = presenter.view as ApprovalSuperiorFragment
        if (currentView.view != null) {
            // Clearing first makes each load replace the list rather than append to it.
            if (currentView.approvalList?.isNotEmpty() == true) {
                currentView.approvalList?.clear()
            }

            // Afterwards the list holds one entry per element of data, so three elements give
            // three entries; a null data throws here.
            for (i in typedResponse.data!!.indices) {
                currentView.approvalList?.add(typedResponse)
            }

            // A null list counts as empty, so the no-data text shows in that case too.
            if (currentView.approvalList.isNullOrEmpty()) {
                val tvNodata = currentView.requireView().findViewById<TextView>(ViewIds.tv_nodata)
                tvNodata.visibility = View.VISIBLE
            } else {
                val tvNodata = currentView.requireView().findViewById<TextView>(ViewIds.tv_nodata)
                tvNodata.visibility = View.GONE
            }

            // Runs after the list is rebuilt so that the adapter redraws the new contents.
            currentView.mAdapter.notifyDataSetChanged()

            val srApproval =
                currentView.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_approval)
            // Stops the refresh indicator on success; after a pull-to-refresh it would otherwise
            // keep spinning.
            srApproval.isRefreshing = false
        }
    }
}
