/*
 * Opens the leave detail activity with flag 1 and an empty extra_id. It starts from the host
 * activity, so request 101's result reaches that activity.
 */
package app.attendance.fragment

import android.content.Intent
import android.view.View
import com.galvavan.pakuattendance.ui.activity.LeaveDetailActivity

class OpenLeaveDetailListener(val fragment: NormalLeaveFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val intent = Intent(fragment.requireActivity(), LeaveDetailActivity::class.java)
        intent.putExtra("flag", 1)
        intent.putExtra("extra_id", "")
        fragment.requireActivity().startActivityForResult(intent, 101)
    }

}
