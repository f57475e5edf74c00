/*
 * Picker dialog file filter that accepts every file, null included.
 */
package app.attendance.fragment

import app.ui.listener.PickerDialog
import java.io.File

object AcceptAllFileFilter : PickerDialog.FileFilter {
    override fun accept(file: File?): Boolean {
        return true
    }

}
