/*
 * Toolbar navigation handler that finishes the whole activity when the fragment's type is 1 and
 * otherwise pops the back stack.
 */
package app.attendance.fragment

import android.view.View

class NavigationClickListener(val fragment: NotificationDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            if (type == 1) {
                activity!!.finish()
            } else {
                fragmentManager?.popBackStack()
            }
        }
    }
}
