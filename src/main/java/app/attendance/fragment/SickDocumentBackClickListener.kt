/*
 * Back-navigation listener that pops the sick-document fragment's top entry, and does nothing
 * while the fragment is detached.
 */
package app.attendance.fragment

import android.view.View

class SickDocumentBackClickListener(val fragment: SickDocumentFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.fragmentManager?.popBackStack()
    }

}
