/*
 * Forwards each pull-to-refresh gesture to UserLeaveListFragment.reloadList for the wrapped
 * fragment.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshRelay(private val target: UserLeaveListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        UserLeaveListFragment.reloadList(target)
    }

}
