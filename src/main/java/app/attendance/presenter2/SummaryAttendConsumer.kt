/*
 * Shows a monthly attendance summary on the summary fragment: it rebuilds the adapter's backing
 * list, writes the day count, toggles the empty-state text and stops the refresh spinner, then
 * alerts the response's info message.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.SummaryAttendFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SummaryAttendResponse
import io.reactivex.functions.Consumer
import org.jetbrains.anko.alert

class SummaryAttendConsumer(private val presenter: SummaryAttendPresenter) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val attend = t as SummaryAttendResponse
        val f = presenter.view  as SummaryAttendFragment
        if (f.view != null) {
            // Clearing first keeps entries from an earlier load from piling up with the new ones.
            if (!f.attendList.isNullOrEmpty()) f.attendList?.clear()

            // one list entry per returned day, each holding the whole response
            for (i in 0 until attend.data!!.size) f.attendList?.add(attend)
            // For five returned days this reads "5 " followed by the days string.
            val conDay = attend.data!!.size.toString() + " " + f.getString(R.string.days)
            f.requireView().findViewById<TextView>(ViewIds.tv_conuntday).text = conDay
            f.mAdapter.notifyDataSetChanged()
            // Checked after notifying, so the adapter's count reflects the refilled list.
            if (f.mAdapter.itemCount == 0) f.requireView().findViewById<TextView>(ViewIds.tv_no_data).visibility = View.VISIBLE
            else f.requireView().findViewById<TextView>(ViewIds.tv_no_data).visibility = View.GONE
            f.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).isRefreshing = false
            // shows the info message of the response in an alert dialog
            f.requireActivity().alert(attend.infoAwal.message, "Perhatian!", null).show()

        }
    }
}
