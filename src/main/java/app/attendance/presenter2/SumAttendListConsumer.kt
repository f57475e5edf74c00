/*
 * Rebuilds the attendance summary list from a loaded response. It then notifies the adapter, shows
 * or hides the no-data text by the adapter's item count, and stops the refresh spinner. All of
 * this happens only while the fragment has a view.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.SumAttendListFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import io.reactivex.functions.Consumer

class SumAttendListConsumer(private val presenter: SumAttendListPresenter) : Consumer<Any> {
    override fun accept(response: Any?) {
        val typedResponse = response as SumAttendListResponse?
        val currentView = presenter.view as SumAttendListFragment
        if (currentView.view != null) {
            // Clearing first lets a refresh replace old rows instead of adding to them.
            if (currentView.attendList?.isNotEmpty() == true) {
                currentView.attendList?.clear()
            }

            // Both !! throw if the response or its data is null. Otherwise the list gains one
            // entry per element of data.
            for (i in typedResponse!!.data!!.indices) {
                currentView.attendList?.add(typedResponse)
            }

            val adapter = currentView.adapter
            // Notified before itemCount is read, so the empty check reflects the rebuilt list.
            adapter.notifyDataSetChanged()

            // A data array of zero elements gives a count of 0 and shows the no-data text.
            if (adapter.itemCount == 0) {
                val tvNoData = currentView.requireView().findViewById<TextView>(ViewIds.tv_no_data)
                tvNoData.visibility = View.VISIBLE
            } else {
                // Only this branch checks that the text view exists before hiding it.
                if (currentView.requireView().findViewById<TextView>(ViewIds.tv_no_data) != null) {
                    val tvNoData =
                        currentView.requireView().findViewById<TextView>(ViewIds.tv_no_data)
                    tvNoData.visibility = View.GONE
                }
            }

            val srListAttend =
                currentView.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend)
            // Ends the pull-to-refresh animation after a successful load.
            srListAttend.isRefreshing = false
        }
    }
}
