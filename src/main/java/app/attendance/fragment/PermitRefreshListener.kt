/*
 * Swipe-to-refresh handler that reloads the permit list through UserPermitListFragment.refresh.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class PermitRefreshListener(private val fragment: UserPermitListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
      UserPermitListFragment.refresh(fragment)
    }

}
