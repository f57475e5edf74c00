/*
 * Closes the owner's dialog when clicked. A null dialog makes the click a no-op.
 */
package app.attendance.dialog

import android.view.View

internal class SickNameDetailDismissListener(
    private val owner: SickNameDetailDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.dialog?.dismiss()
    }
}
