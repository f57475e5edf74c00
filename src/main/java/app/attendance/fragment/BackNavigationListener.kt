/*
 * Pops the given CheckOutConfirmFragment's back stack on click, if it has a fragment manager.
 */
package app.attendance.fragment

import android.view.View

class BackNavigationListener(private val fragment: CheckOutConfirmFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.fragmentManager?.popBackStack()
    }
}
