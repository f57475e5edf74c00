/*
 * Dialog action that does nothing when invoked, whatever the dialog.
 */
package app.attendance.fragment

import android.content.DialogInterface

/**
 * No-op dialog action.
 */
internal object DialogNoOpAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {}
}
