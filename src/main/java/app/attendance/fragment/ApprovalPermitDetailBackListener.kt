/*
 * Pops the fragment manager's back stack of the given fragment when clicked.
 */
package app.attendance.fragment

import android.view.View

class ApprovalPermitDetailBackListener(val host: ApprovalPermitDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.fragmentManager?.popBackStack()
    }
}
