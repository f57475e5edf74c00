/*
 * Handles the server's answer to an approval sent from the leave approval detail screen. It does
 * nothing once the fragment has no view, shows an error snackbar on failure, and otherwise passes
 * the server message to the fragment.
 */
package app.attendance.presenter2

import app.attendance.fragment.ApprovalLeaveDetailFragment
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalLeaveResultHandler(private val presenter: ApprovalLeaveDetailPresenter) : Consumer<ApprovalSendResponse> {
    override fun accept(approvalSendResponse: ApprovalSendResponse) {
        // The cast throws if the presenter's view is not an ApprovalLeaveDetailFragment.
        val view: ApprovalLeaveDetailFragment = presenter.view as ApprovalLeaveDetailFragment
        view.view?.let {
            // Only valid == 1 is success; null, 0 or 2 all take the snackbar branch.
            if (approvalSendResponse.valid == null || approvalSendResponse.valid != 1) {
                ErrorMessages.showSnackbar(
                    approvalSendResponse,
                    it,
                    Snackbar.LENGTH_SHORT,
                    ApprovalLeaveDetailFragment.getTag()
                )
            } else {
                view.showMessage(approvalSendResponse.message)
            }
        }
    }
}
