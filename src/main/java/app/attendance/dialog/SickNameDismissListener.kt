/*
 * Dismisses the owner's dialog on click. If the dialog is null, nothing happens.
 */
package app.attendance.dialog

import android.view.View

internal class SickNameDismissListener(
    private val owner: SickNameDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dialog?.dismiss()
    }
}
