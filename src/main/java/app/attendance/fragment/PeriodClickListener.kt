/*
 * Opens a month-year picker for the summary fragment, preset to the stored period or to the
 * current month, and greys its two buttons.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.util.Log
import android.view.View
import app.ui.dialog.MonthYearPickerDialog
import com.galvavan.pakuattendance.R
import java.util.Calendar

internal class PeriodClickListener(private val fragment: SummaryAttendFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new picker is built on every click and stored on the fragment, which also serves as
        // both listeners passed to show.
        fragment.periodPicker = MonthYearPickerDialog(
            fragment.activity
        )

        Log.d(SummaryAttendFragment.TAG, fragment.selectedMonth.toString())

        val selectedMonth = fragment.selectedMonth
        val selectedYear = fragment.selectedYear

        // Picker months are zero-based: Calendar.MONTH is passed as is, while the stored 1-based
        // month is shifted, so a stored 3 becomes 2.
        if (selectedMonth == null || selectedYear == null)
            fragment
                .periodPicker!!
                .show(
                    Calendar.getInstance().get(Calendar.MONTH) + 1 - 1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    fragment,
                    fragment)
        else if (selectedMonth >= 0)
                fragment
                    .periodPicker!!.show(
                        selectedMonth - 1,
                        selectedYear,
                        fragment,
                        fragment)

        val dpd = fragment.periodPicker!!
        val context = fragment.context

        // check throws IllegalStateException unless the picker reports shown; context must also be
        // non-null for the color calls.
        check(dpd.shown) { "Build picker before use" }

        dpd.dialog.show()
        dpd.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(context!!.resources.getColor(R.color.darkGray))
        dpd.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(context.resources.getColor(R.color.darkGray))
    }

}
