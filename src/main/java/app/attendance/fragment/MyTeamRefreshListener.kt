/*
 * Routes swipe-to-refresh events to MyTeamFragment.loadData, which re-requests departments and
 * today's team list.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MyTeamRefreshListener(val fragment: MyTeamFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadData()
    }

}
