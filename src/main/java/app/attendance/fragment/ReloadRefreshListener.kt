/*
 * Forwards a swipe-to-refresh gesture to TrackingFragment's refresh function for the given
 * fragment.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ReloadRefreshListener(private val fragment: TrackingFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        TrackingFragment.refresh(fragment)
    }
}
