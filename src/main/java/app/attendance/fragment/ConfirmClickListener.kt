/*
 * Dismisses the owner's dialog on any click, and does nothing if no dialog is set.
 */
package app.attendance.fragment

import android.view.View

internal class ConfirmClickListener(
    private val owner: DialogOwner
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        this.owner.dialog?.dismiss()
    }
}
