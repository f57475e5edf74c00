/*
 * Click listener that finishes the activity hosting the given UserLeaveAddOtherFragment.
 */
package app.attendance.fragment

import android.view.View

class FinishClickListener(val fragment: UserLeaveAddOtherFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireActivity().finish()
    }

}
