/*
 * Closes the whole hosting activity of the leave detail screen on click.
 */
package app.attendance.fragment

import android.view.View

class FinishActivityClickListener(private val fragment: AnotherLeaveDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
