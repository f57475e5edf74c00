/*
 * Closes the activity hosting the given fragment when the view is clicked.
 */
package app.attendance.fragment

import android.view.View

class FragmentFinishClickListener(private val fragment: UserLeaveAddFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
