/*
 * Pops the fragment's back stack on click; does nothing if the fragment is detached.
 */
package app.attendance.fragment

import android.view.View

class ToolbarBackListener(private val fragment: androidx.fragment.app.Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.fragmentManager?.popBackStack()
    }

}
