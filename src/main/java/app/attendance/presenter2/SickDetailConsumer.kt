/*
 * Fills the approval sick detail screen from a SickDetailResponse and decides which action buttons
 * the approver sees. Once the fragment has a root view, it sets the toolbar title and back action
 * and copies the response fields into the text inputs and the date label. It then shows either the
 * acknowledge button or the approve and disapprove pair, with the fragment as their click
 * listener.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resource.ViewIds
import app.attendance.fragment.ApprovalSickDetailFragment
import app.attendance.fragment.DismissFragmentClickListener
import com.google.android.material.textfield.TextInputEditText
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SickDetailResponse
import io.reactivex.functions.Consumer

class SickDetailConsumer (private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as SickDetailResponse
        val view = presenter.view as ApprovalSickDetailFragment
        view.apply {
            if(this.getView() != null){
                val title : String = getString(R.string.mohon_sakit)

                setupToolbar(R.id.toolbar, title, true)

                val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)

                // Tapping the toolbar navigation icon hands the fragment to
                // DismissFragmentClickListener.
                toolbar.setNavigationOnClickListener(
                    DismissFragmentClickListener(
                        this
                    )
                )

                requireView().findViewById<TextInputEditText>(ViewIds.et_sick_pengaju)
                    .setText(response?.data?.pengaju)

                requireView().findViewById<TextInputEditText>(ViewIds.et_sick_jenis)
                    .setText(response?.data?.jenis)

                requireView().findViewById<TextInputEditText>(ViewIds.et_sick_penyakit)
                    .setText(response?.data?.penyakit)

                requireView().findViewById<TextInputEditText>(ViewIds.et_sick_jenissakit).setText(
                    response?.data?.jenisPenyakit)

                // A null or empty catatan is shown as a single space instead of being left empty.
                if(response?.data?.catatan.isNullOrEmpty())
                {
                    requireView().findViewById<TextInputEditText>(ViewIds.et_sick_catatan)
                        .setText(" ")
                }
                else{
                    requireView().findViewById<TextInputEditText>(ViewIds.et_sick_catatan)
                        .setText(response?.data?.catatan)
                }


                requireView().findViewById<TextView>(ViewIds.tv_sick_date)
                    .setText(response?.data?.tanggal)

                // Only an explicit true counts here; false, or a null data or acknowledge value,
                // takes the approve and disapprove branch.
                if(response?.data?.acknowledge == true){
                    requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility = View.VISIBLE

                    requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =
                        View.GONE

                    requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility =
                        View.GONE

                    // Listeners are attached only to the buttons made visible here. Passing this
                    // requires the fragment to implement View.OnClickListener.
                    requireView().findViewById<Button>(ViewIds.btn_approval_ack).setOnClickListener(this)
                }
                else{
                    // The two branches mirror each other, so after each load exactly one of the
                    // two button sets is visible.
                    requireView().findViewById<Button>(ViewIds.btn_approval_ack).visibility = View.GONE

                    requireView().findViewById<Button>(ViewIds.btn_approval_approve).visibility =
                        View.VISIBLE

                    requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).visibility =
                        View.VISIBLE

                    requireView().findViewById<Button>(ViewIds.btn_approval_disaprove).setOnClickListener(this)

                    requireView().findViewById<Button>(ViewIds.btn_approval_approve).setOnClickListener(this)
                }
            }
        }
    }
}
