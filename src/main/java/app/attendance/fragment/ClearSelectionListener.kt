/*
 * Resets the team fragment's department filter on a dialog click: dismisses the dialog, clears the
 * name and selections, and unchecks every box with a fresh all-false array.
 */
package app.attendance.fragment

import android.content.DialogInterface

internal class ClearSelectionListener(private val owner: MyTeamFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.departmentName = ""
        owner.selectedDepartments.clear()
        owner.checkedItems = BooleanArray(owner.departmentNames!!.size)
    }
}
