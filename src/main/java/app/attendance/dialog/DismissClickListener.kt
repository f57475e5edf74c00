/*
 * Dismisses the hosting substitute dialog's window on any click it receives.
 */
package app.attendance.dialog

import android.view.View

class DismissClickListener(private val dialog: SubstituteListDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dialog?.dismiss()
    }
}
