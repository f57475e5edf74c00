/*
 * Closes the owner's dialog on click. If there is no dialog, the click has no effect.
 */
package app.attendance.dialog

import android.view.View

internal class SickTypeDismissListener(
    private val owner: SickTypeDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dialog?.dismiss()
    }
}
