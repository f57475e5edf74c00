/*
 * Runs when the department dialog is confirmed. It turns selectedDepartments into a quoted id list
 * for the query and a plain label for display, then reloads the team list. For example, ["A","B"]
 * gives departmentId 'A','B' and departmentName A,B. An empty selection gives departmentId '' and
 * an empty name.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DepartmentSelectListener(
    private val fragment: MyTeamFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.run {
            departmentId = if (selectedDepartments.isEmpty()) "''"
            else "'".plus(TextUtils.join("','", selectedDepartments)).plus("'")
            departmentName = TextUtils.join(",", selectedDepartments)

            // An empty name only happens when nothing is selected, and then the prompt text is
            // shown instead.
            if (departmentName.equals("", true))
                requireView().findViewById<TextView>(ViewIds.tv_myteam_department).text = getString(R.string.choose_your_department)
            else
                requireView().findViewById<TextView>(ViewIds.tv_myteam_department).text = departmentName

            requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_myteam).isRefreshing = true
            // Turns the spinner on first, then loads the team for today's date in yyyy-MM-dd form.
            presenter.loadMyTeam(SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID")).format(Date()), departmentId)
        }
    }
}
