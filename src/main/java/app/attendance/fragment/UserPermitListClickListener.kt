/*
 * Click handler for the permit list screen; only which equal to 0 goes back, and any other value
 * opens a blank permit form in the container.
 */
package app.attendance.fragment

import android.view.View
import com.galvavan.pakuattendance.R

/**
 * 0 goes back, 1 opens a new permit request.
 */
class UserPermitListClickListener(private val which: Int, private val owner: UserPermitListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (which == 0) {
            owner.fragmentManager?.popBackStack()
        } else {
            owner.replaceFragment(false, R.id.container_fragment, UserPermitAddFragment.newInstance(null, null, null), UserPermitAddFragment.getTag())
        }
    }
}
