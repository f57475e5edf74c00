package app.attendance.fragment

import android.content.DialogInterface
import android.util.Log

/**
 * Keeps the department dialog's checks and selectedDepartments in step as items are toggled.
 */
class MultiChoiceListener(private val owner: MyTeamFragment, private val options: Array<String?>?) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        // Re-applies the stored checked state to every list row before the current toggle is
        // recorded.
        for (i in owner.checkedItems!!.indices) {
            Log.d(MyTeamFragment.TAG, owner.checkedItems!![i].toString())
            owner.departmentDialog!!.listView.setItemChecked(i, owner.checkedItems!![i])
        }

        if (isChecked) {
            owner.selectedDepartments.add(options!![which]!!)
            // Unchecking leaves checkedItems[which] as it was, so only selectedDepartments drops the
            // option.
            owner.checkedItems!![which] = isChecked
        } else
            owner.selectedDepartments.remove(options!![which]!!)
    }
}
