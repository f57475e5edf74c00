/*
 * Each dialog button gets its own instance, whose action is fixed by which at construction; the
 * button argument from the dialog is not read, and any value other than 0 closes.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * 0 opens the location settings, 1 closes the dialog.
 */
class LocationDialogListener(private val which: Int, private val owner: BaseLocationFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        if (which == 0) {
            // Opening the settings leaves the dialog showing.
            owner.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            dialog.dismiss()
        }
    }
}
