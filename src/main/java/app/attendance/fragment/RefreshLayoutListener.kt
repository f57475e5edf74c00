/*
 * Forwards a swipe-to-refresh gesture to NormalLeaveFragment's refresh function for the given
 * fragment.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshLayoutListener(private val fragment: NormalLeaveFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        NormalLeaveFragment.refresh(fragment)
    }

}
