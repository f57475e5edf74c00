/*
 * Goes back from the sick-add screen by popping the fragment back stack.
 */
package app.attendance.fragment

import android.view.View

class SickAddBackClickListener(val fragment: UserSickAddFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.fragmentManager?.popBackStack()
    }

}
