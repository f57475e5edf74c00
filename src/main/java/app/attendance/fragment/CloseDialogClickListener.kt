/*
 * Closes the tracking screen by popping the fragment back stack on click.
 */
package app.attendance.fragment

import android.view.View

class CloseDialogClickListener(private val fragment: TrackingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.fragmentManager?.popBackStack()
    }

}
