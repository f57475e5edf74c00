package app.attendance.fragment

import app.ui.listener.PickerDialog
import java.io.File

/**
 * File filter that accepts every file.
 */
internal object AcceptAllFilter : PickerDialog.FileFilter {
    /**
     * The file argument may be null and is never inspected.
     */
    override fun accept(file: File?): Boolean = true
}
