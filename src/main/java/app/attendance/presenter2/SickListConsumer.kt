/*
 * Refreshes the user's sick list screen from a response. The list is refilled before the view
 * check, so sickList changes even when the fragment has no view. Only the empty-state text, the
 * adapter and the spinner depend on the view.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.UserSickListFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import io.reactivex.functions.Consumer

class SickListConsumer(private val presenter: UserSickListPresenter) : Consumer<PermitLeaveSickListResponse> {

    override fun accept(response: PermitLeaveSickListResponse) {
        val view = presenter.view as UserSickListFragment
        if (!view.sickList.isNullOrEmpty()) view.sickList?.clear()
        // The whole response is added once per data entry, so 2 entries give 2 references to one
        // response. Empty data leaves the list empty, and tv_nodata is then shown.
        for (indeks in response.data.indices) view.sickList?.add(response)

        if (view.view != null) {
            val noData = view.requireView().findViewById<TextView>(ViewIds.tv_nodata)
            if (view.sickList.isNullOrEmpty())
                noData.visibility = View.VISIBLE
            else noData.visibility = View.GONE

            view.adapter.notifyDataSetChanged()
            // The spinner stops only after the adapter is notified.
            view.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = false
        }
    }
}
