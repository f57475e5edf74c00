package app.attendance.fragment

import androidx.appcompat.app.AlertDialog

/**
 * A screen that keeps the dialog it shows, so a button can close it.
 */
interface DialogOwner {
    /**
     * May be null when no dialog is shown, so callers must handle that case.
     */
    val dialog: AlertDialog?
}
