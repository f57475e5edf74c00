/*
 * Fills the permit approval detail screen from a PermitDetailResponse while the fragment has a
 * view. It stores the response on the fragment, sets up the toolbar, and copies the text fields.
 * Start and end times are reformatted from HH:mm:ss to HH:mm. It then shows either the acknowledge
 * button or the approve and disapprove pair, and lists the attachment file names. The fragment
 * itself is the click listener for the attachment label and the buttons.
 */
package app.attendance.presenter2

import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.attendance.fragment.ApprovalPermitDetailFragment
import app.attendance.fragment.ApprovalPermitDetailBackListener
import app.resource.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitDetailResponse
import io.reactivex.functions.Consumer

class PermitDetailLoadedConsumer(private val presenter: ApprovalPermitDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val t= obj as PermitDetailResponse
        val view = this.presenter.view as ApprovalPermitDetailFragment
        if(view.view != null) {
            // The attachment loop further down reads from view.permitDetail, so this assignment
            // must come first.
            view.permitDetail = t

            val toolbarTitle = view.getString(R.string.mohon_izin)
            view.setupToolbar(R.id.toolbar, toolbarTitle, true)

            // The back arrow is wired after setupToolbar has configured the toolbar.
            view.requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ApprovalPermitDetailBackListener(view))

            // A null field gives setText null, which leaves the box empty.
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_pengaju).setText(t.data?.pengaju)
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_jenis).setText(t.data?.jenis)
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_keperluan).setText(t.data?.alasan)

            // Throws NullPointerException if data or the start time is missing. After this, later
            // lines use t.data without a null check.
            val jamMulai = t.data!!.jamMulai!!
            // Locale.US keeps parsing and output independent of the device locale. For example,
            // 08:30:00 becomes 08:30.
            val sdf = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US)
            val sdfOut22 = java.text.SimpleDateFormat("HH:mm", java.util.Locale.US)
            val result = try {
                val dt = sdf.parse(jamMulai)
                sdfOut22.format(dt)
            } catch (e: Exception) {
                Log.e("separateToHour", e.toString())
                ""
            }
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_mulai).setText(result)

            // The end time gets the same treatment: it is required non-null and trimmed to hours
            // and minutes, so 17:05:00 shows as 17:05.
            val jamSelesai = t.data.jamSelesai!!
            val sdf2 = java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US)
            val sdfOut23 = java.text.SimpleDateFormat("HH:mm", java.util.Locale.US)
            val result2 = try {
                val dt = sdf2.parse(jamSelesai)
                sdfOut23.format(dt)
            } catch (e: Exception) {
                Log.e("separateToHour", e.toString())
                ""
            }
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_selesai).setText(result2)
            view.requireView().findViewById<TextInputEditText>(ViewIds.et_permit_catatan).setText(t.data.alasan)

            // Tapping the attachment label is handled by the fragment's own onClick.
            view.requireView().findViewById<TextView>(ViewIds.tv_attachment_approve).setOnClickListener(view)
            // With acknowledge true, only the acknowledge button is shown and clickable. Otherwise
            // only approve and disapprove are shown, each with the fragment as listener.
            if (t.data.acknowledge) {
                view.requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility = View.VISIBLE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =  View.GONE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility = View.GONE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_ack).setOnClickListener(view)
            } else {
                view.requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility = View.GONE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =  View.VISIBLE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility = View.VISIBLE
                view.requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).setOnClickListener(view)
                view.requireView().findViewById<Button>(ViewIds.btn_approval_approve).setOnClickListener(view)
            }
            // The date is shown exactly as received, with no reformatting.
            view.requireView().findViewById<TextView>(ViewIds.tv_permit_tanggal).text = t.data.tanggal
            // A null or empty file list takes the No Attachment branch.
            if (!t.data!!.permitFile.isNullOrEmpty()) {
                view.requireView().findViewById<ImageView>(ViewIds.imageView19).visibility = View.VISIBLE

                // A fresh list is made on each load, so reloading does not append duplicate names.
                view.attachmentNames  = mutableListOf()
                for(attachment in view.permitDetail?.data!!.permitFile) {
                    // guessFileName derives a name from the URL with no content disposition or
                    // MIME type. For example, a URL ending in /report.pdf gives report.pdf.
                    val fileName = URLUtil.guessFileName(attachment, null, null)
                    view.attachmentNames!!.add(fileName)
                }
                // joinToString uses a comma and space, so two files show as a.pdf, b.jpg.
                view.requireView().findViewById<TextView>(ViewIds.tv_attachment_approve).text = view.attachmentNames!!.joinToString()


            } else {
                view.requireView().findViewById<TextView>(ViewIds.tv_attachment_approve).text = "No Attachment"
                // INVISIBLE hides the icon but keeps its space in the layout.
                view.requireView().findViewById<ImageView>(ViewIds.imageView19).visibility = View.INVISIBLE

            }
        }
    }
}
