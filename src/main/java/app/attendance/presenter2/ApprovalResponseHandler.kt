/*
 * Handles the approval send response for the leave approval detail screen. It returns early when
 * the fragment's view is gone, shows an error snackbar unless valid equals 1, and otherwise shows
 * the server message.
 */
package app.attendance.presenter2

import app.attendance.fragment.ApprovalLeaveDetailFragment
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalResponseHandler(private val presenter: ApprovalLeaveDetailPresenter) : Consumer<ApprovalSendResponse> {
    override fun accept(approvalSendResponse: ApprovalSendResponse) {
        val view = presenter.view as ApprovalLeaveDetailFragment
        if (view.view == null) return

        // A null valid and every number other than 1 count as failure and go to the snackbar.
        if (approvalSendResponse.valid == null || approvalSendResponse.valid != 1) {
            view.view?.let {
                ErrorMessages.showSnackbar(
                    approvalSendResponse,
                    it,
                    Snackbar.LENGTH_SHORT,
                    "Snackbar\n        .make(t\u2026        .apply { show() }"
                )
            }
        } else {
            view.showMessage(approvalSendResponse.message)
        }
    }
}
