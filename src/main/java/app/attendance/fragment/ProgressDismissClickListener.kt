/*
 * On click, pops the FAQ fragment's manager back stack, if attached.
 */
package app.attendance.fragment

import android.view.View

class ProgressDismissClickListener(private val fragment: FaqFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.fragmentManager?.popBackStack()
    }
}
