/*
 * Closes the host activity on a toolbar navigation click, and throws if the fragment has no
 * activity.
 */
package app.attendance.fragment

import android.view.View

class NotificationBackClickListener(private val fragment: NotificationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity!!.finish()
    }
}
