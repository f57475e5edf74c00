/*
 * Handles the response to an approval sent from the user permit detail screen. On failure (valid
 * not 1), it dismisses the progress dialog and shows an error snackbar. On success, it dismisses
 * the dialog, pops the back stack and gives the server message to the permit list fragment as its
 * arguments, under the key result_approval.
 */
package app.attendance.presenter2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.attendance.fragment.UserPermitListFragment
import app.attendance.fragment.UserPermitDetailFragment
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSuccessHandler(private val presenter: UserPermitDetailPresenter) : Consumer<ApprovalSendResponse> {
    override fun accept(approvalSendResponse: ApprovalSendResponse) {
        val view: UserPermitDetailFragment = presenter.view as UserPermitDetailFragment
        view.view?.let {
            if (approvalSendResponse.valid == null || approvalSendResponse.valid != 1) {
                view.progressDialog?.dismiss()
                ErrorMessages.showSnackbar(
                    approvalSendResponse,
                    it,
                    Snackbar.LENGTH_SHORT,
                    "Snackbar\n        .make(t\u2026        .apply { show() }"
                )
            } else {
                val successMessage: String = approvalSendResponse.message
                view.progressDialog?.dismiss()
                view.fragmentManager?.popBackStack()
                val bundle: Bundle = ErrorMessages.createBundle("result_approval", successMessage)
                // The !! throws if the fragment manager is null or no fragment is registered under
                // UserPermitListFragment.tag, so that list must still be in the manager.
                val fragment: Fragment = view.fragmentManager?.findFragmentByTag(UserPermitListFragment.tag)!!
                // Hand the approval result over to the permit list
                fragment.arguments = bundle
            }
        }
    }
}
