/*
 * Dismisses the owner's dialog on click. If the dialog is null, the click does nothing.
 */
package app.attendance.dialog

import android.view.View

internal class PermitTypeDismissListener(
    private val owner: PermitTypeDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dialog?.dismiss()
    }
}
