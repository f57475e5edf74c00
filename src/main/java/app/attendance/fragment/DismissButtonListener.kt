/*
 * Click listener that dismisses whichever dialog the button belongs to.
 */
package app.attendance.fragment

import android.content.DialogInterface

/** Dismisses the dialog. */
internal object DismissButtonListener : DialogInterface.OnClickListener {
    /**
     * The clicked button index is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
