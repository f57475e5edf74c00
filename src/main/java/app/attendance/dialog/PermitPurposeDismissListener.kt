/*
 * Click handler, set on the toolbar's navigation icon, that dismisses PermitPurposeDialog's window
 * if one exists.
 */
package app.attendance.dialog

import android.view.View

class PermitPurposeDismissListener (private val dialog: PermitPurposeDialog): View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dialog?.dismiss()
    }
}
