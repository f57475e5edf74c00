/*
 * On swipe-to-refresh, reloads the summary period and relabels tv_period_month as the month name
 * plus the year.
 */
package app.attendance.fragment

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.util.toMonthName
import java.util.Calendar

internal class PeriodRefreshListener(private val fragment: SummaryAttendFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {

        fragment.reloadPeriod()

        val month = fragment.selectedMonth
        val year = fragment.selectedYear

        // Without a stored month and year, the label falls back to today's date; Calendar.MONTH is
        // zero-based, so January (0) is passed as 1, matching the 1-based stored month.
        if ((month != null) && (year != null)) {
            fragment.requireView().findViewById<TextView>(ViewIds.tv_period_month).text = StringBuilder()
                .append("" + toMonthName(month) + " " + year.toString())
        }
        else {
            fragment.requireView().findViewById<TextView>(ViewIds.tv_period_month).text = 
              toMonthName(Calendar.getInstance().get(Calendar.MONTH) + 1) + " " + Calendar.getInstance().get(Calendar.YEAR).toString()

        }

    }

}
