/*
 * Click handler, set on the toolbar's navigation icon, that dismisses the owning
 * AnotherLeaveTypeDialog's window if it has one.
 */
package app.attendance.dialog

import android.view.View

class AnotherLeaveDismissListener (private val dialog: AnotherLeaveTypeDialog): View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dialog?.dismiss()
    }
}
