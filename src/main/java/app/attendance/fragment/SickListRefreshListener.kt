/*
 * Swipe-to-refresh listener that reloads the given sick-list fragment through
 * UserSickListFragment.reloadList.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SickListRefreshListener(val owner: UserSickListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        UserSickListFragment.reloadList(owner)
    }
}
