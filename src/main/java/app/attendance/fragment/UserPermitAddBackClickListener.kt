package app.attendance.fragment

import android.view.View

/**
 * Pops the owning fragment off the back stack.
 */
internal class UserPermitAddBackClickListener(private val owner: UserPermitAddFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When no fragment manager is attached, the click is ignored.
        owner.fragmentManager?.popBackStack()
    }
}
