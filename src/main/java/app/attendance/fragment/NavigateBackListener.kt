package app.attendance.fragment

import android.view.View

/**
 * Back-navigation listener; pops the owning fragment off the back stack.
 */
internal class NavigateBackListener(private val owner: SumAttendDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This does nothing when the fragment is no longer attached to a fragment manager.
        owner.fragmentManager?.popBackStack()
    }
}
