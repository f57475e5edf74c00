/*
 * Runs when a shift is picked from the dialog. It compares the chosen name, ignoring case, with
 * the shift entries. On the first match it stores shiftId, and sets needMap true only when the
 * entry's needMap is exactly "1".
 */
package app.attendance.fragment

import android.content.DialogInterface

class ShiftDialogListener(private val owner: CheckInConfirmFragment, private val shiftNames: ArrayList<String>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        for (i in 0 until owner.shifts!!.size) {
            if (shiftNames[which].equals(owner.shifts!![i].data!![i]?.name, true)) {
                owner.shiftId = owner.shifts!![i].data!![i]?.iD!!.toInt()
                owner.needMap = owner.shifts!![i].data!![i]?.needMap == "1"
                break
            }
        }
    }
}
