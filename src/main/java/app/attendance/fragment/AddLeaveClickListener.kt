/*
 * Launches LeaveDetailActivity from the fragment's host activity with flag 2, an empty extra_id
 * and request code 101, the same launch as the fragment's own add button.
 */
package app.attendance.fragment

import android.content.Intent
import android.view.View
import com.galvavan.pakuattendance.ui.activity.LeaveDetailActivity

class AddLeaveClickListener(val fragment: AnotherLeaveFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    val intent = Intent(fragment.requireActivity(), LeaveDetailActivity::class.java)
    intent.putExtra("flag", 2)
    intent.putExtra("extra_id", "")
    fragment.requireActivity().startActivityForResult(intent, 101)
  }

}
