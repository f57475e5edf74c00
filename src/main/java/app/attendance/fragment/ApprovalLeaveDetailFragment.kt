/*
 * Loads one leave request by the id from its arguments and sends the superior's decision with that
 * id and the permit type. Each request runs on the IO scheduler, is observed on the main thread
 * and is kept in the presenter's subscriptions, which onDestroy clears; the presenter's handler
 * classes receive the results. The presenter must be assigned before onCreate, which links it to
 * this fragment before anything is requested.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.attendance.presenter2.ApprovalLeaveResultHandler
import app.attendance.presenter2.ApprovalResponseHandler
import app.attendance.presenter2.ErrorToastHandler
import app.attendance.presenter2.FragmentErrorToastHandler
import app.attendance.presenter2.ApprovalLeaveDetailPresenter
import app.attendance.presenter2.LeaveDetailViewConsumer
import app.callback.ApprovalLeaveDetailView
import com.galvavan.pakuattendance.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import kotlin.jvm.internal.Ref

/**
 * A staff member's leave request as the superior sees it: approve, acknowledge, or disapprove
 * with a reason.
 */
class ApprovalLeaveDetailFragment : BaseFragment(), ApprovalLeaveDetailView, DialogOwner, View.OnClickListener {

    lateinit var presenter: ApprovalLeaveDetailPresenter

    override var dialog: AlertDialog? = null
    private var reason: String? = null
    private var permitUid: String? = null
    private var permitType: String? = null

    companion object {
        val TAG = ApprovalLeaveDetailFragment::class.java.simpleName

        fun getTag(): String = TAG

        fun newInstance(id: String?, type: String?) = ApprovalLeaveDetailFragment().apply {
            arguments = Bundle().apply {
                putString("param_id", id)
                putString("param_type", type)
            }
        }
    }

    fun setReason(reason: String) {
        this.reason = reason
    }

    fun getReason(): String? = reason

    fun getPermitUid(): String? = permitUid

    fun getPermitType(): String? = permitType

    override fun getLayoutResId() = R.layout.fragment_approval_leavedetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Linked before any request starts, so the handlers have a view when responses arrive.
        presenter.view = this
        arguments?.let {
            // Both values come from newInstance; a missing id makes the !! below throw as soon as
            // onCreate runs.
            permitUid = it.getString("param_id")
            permitType = it.getString("param_type")
        }
        presenter.subscriptions().add(
            presenter.mService.getDetailLeave(permitUid!!)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeaveDetailViewConsumer(presenter), ErrorToastHandler(presenter))
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Approve and acknowledge both send uid and type; they differ only in the handlers
            // that take the result and the error.
            R.id.btn_approval_approve -> presenter.subscriptions().add(
                presenter.mService.sendApprove(permitUid!!, permitType!!)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApprovalLeaveResultHandler(presenter), FragmentErrorToastHandler(presenter))
            )
            R.id.btn_approval_ack -> presenter.subscriptions().add(
                presenter.mService.sendAcknowledge(permitUid!!, permitType!!)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApprovalResponseHandler(presenter), ErrorToastHandler(presenter))
            )
            R.id.btn_approval_disaprove -> {
                // One holder goes to both the field builder and the confirm action, so whatever
                // EditText the builder stores there is the one the action reads when Send is
                // pressed.
                val input = Ref.ObjectRef<EditText?>()
                requireActivity().alert(getString(R.string.reason_messsage), getString(R.string.cancel_sure)) {
                    customView { ApprovalReasonFieldBuilder(input as Ref.ObjectRef<EditText>).invoke(this) }
                    positiveButton(getString(R.string.send), DisapproveConfirmAction(this@ApprovalLeaveDetailFragment, input))
                    // Cancel only closes the dialog; nothing is sent.
                    negativeButton(getString(R.string.negative_button_text)) { }
                }.show()
            }
        }
    }

    /**
     * The server took the decision: back to the approval list, which shows the message.
     */
    fun showMessage(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        // The back stack is popped first, then the list fragment is looked up by its tag; if none
        // is found the message is not passed on.
        fragmentManager?.popBackStack()
        // A fresh Bundle replaces that fragment's arguments, holding only the "result_approval"
        // entry.
        fragmentManager?.findFragmentByTag(ApprovalSuperiorFragment.getTag())?.arguments =
            Bundle().apply { putString("result_approval", message) }
    }

    override fun onDestroy() {
        // Clearing disposes pending requests, so late responses never reach a destroyed view.
        presenter.subscriptions().clear()
        super.onDestroy()
    }
}
