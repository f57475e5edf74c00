/*
 * Pops the fragment back stack of the host ApprovalSuperiorFragment on each click.
 */
package app.attendance.fragment

import android.view.View

class ApprovalSuperiorBackClickListener(val host: ApprovalSuperiorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.fragmentManager?.popBackStack()
    }
}
