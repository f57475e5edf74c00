/*
 * Pops the summary fragment's back stack on toolbar navigation; does nothing without a manager.
 */
package app.attendance.fragment

import android.view.View

class ToolbarNavListener(private val fragment: SummaryAttendFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.fragmentManager?.popBackStack()
    }
}
