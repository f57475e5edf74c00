/*
 * Pops the confirm fragment's back stack when tapped; does nothing without a fragment manager.
 */
package app.attendance.fragment

import android.view.View

class BackClickListener(private val fragment: CheckInConfirmFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.fragmentManager?.popBackStack()
    }
}
