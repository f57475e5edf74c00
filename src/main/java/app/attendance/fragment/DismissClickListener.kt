/*
 * Dismisses the change-password fragment's dialog on any click; that dialog must be non-null when
 * the click arrives.
 */
package app.attendance.fragment

import android.view.View

internal class DismissClickListener(
    private val owner: ChangePasswordFragment
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.owner.dialog!!.dismiss()
    }
}
