/*
 * Fills the leave approval detail screen from a leave detail response. Once the fragment's view
 * exists, it sets the toolbar title and a confirming back action, copies the request fields into
 * text boxes, picks which action buttons show from the acknowledge flag, and writes the date.
 * Every field is read through the nullable data, so a missing data object passes null to each
 * setter.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.attendance.fragment.ConfirmClickListener
import app.attendance.fragment.ApprovalLeaveDetailFragment
import app.resource.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LeaveDetailResponse
import io.reactivex.functions.Consumer

class LeaveDetailViewConsumer(private val presenter: ApprovalLeaveDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val detail = t as LeaveDetailResponse
        val f = presenter.view as ApprovalLeaveDetailFragment
        // The view check guards the requireView calls below, which would throw after the
        // fragment's view is destroyed.
        if (f.view != null) {
            val title = f.getString(R.string.mohon_cuti)
            f.setupToolbar(R.id.toolbar,
                title, true)
            // Back navigation goes through a ConfirmClickListener built on the fragment instead of
            // closing directly.
            f.requireView().findViewById<Toolbar>(ViewIds.toolbar)
                .setNavigationOnClickListener(ConfirmClickListener(f))

            f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_pengaju).setText(
                detail.data?.pengaju)
            f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_jenis).setText(
                detail.data?.jenis)
            f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_alasan).setText(
                detail.data?.alasan)
            f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_pengganti).setText(
                detail.data?.pengganti)
            // An empty or missing note is shown as a single space rather than left blank.
            if (detail.data?.catatan.isNullOrEmpty()) f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_catatan).setText(" ")
            else f.requireView().findViewById<TextInputEditText>(ViewIds.et_leave_catatan).setText(
                detail.data?.catatan)
            // Acknowledge mode shows only the acknowledge button; any other value, including null,
            // shows approve and disapprove. The fragment itself handles clicks for whichever
            // buttons are visible.
            if (detail.data?.acknowledge == true) {
                f.requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility =
                    View.VISIBLE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =
                    View.GONE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility =
                    View.GONE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_ack).setOnClickListener(f)
            } else {
                f.requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility =
                    View.GONE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =
                    View.VISIBLE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility =
                    View.VISIBLE
                f.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove)
                    .setOnClickListener(f)
                f.requireView().findViewById<Button>(ViewIds.btn_approval_approve).setOnClickListener(
                    f)
            }

            f.requireView().findViewById<TextView>(ViewIds.tv_leave_date).text = detail.data?.tanggal
        }
    }
}
