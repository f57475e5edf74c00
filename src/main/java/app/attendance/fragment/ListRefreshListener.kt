/*
 * Forwards each swipe-to-refresh gesture of a SwipeRefreshLayout to
 * SumAttendListFragment.loadAttendList().
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ListRefreshListener(val sumAttendListFragment: SumAttendListFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        sumAttendListFragment.loadAttendList()
    }
}
