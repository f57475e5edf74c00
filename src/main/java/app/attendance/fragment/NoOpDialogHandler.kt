/*
 * Shared dialog callback that does nothing with the dialog.
 */
package app.attendance.fragment

import android.content.DialogInterface

object NoOpDialogHandler : (DialogInterface) -> Unit{
    override fun invoke(dialog: DialogInterface) {
        // no-op
    }
}
