/*
 * Reloads the host fragment's approvals whenever the user pulls to refresh.
 */
package app.attendance.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val host: ApprovalSuperiorFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        host.loadApprovals()
    }
}
