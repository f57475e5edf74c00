/*
 * Routes the answer to a sick-leave approval to ApprovalSickDetailFragment. A valid of 1 passes
 * the message to finishWithResult, and any other value shows the response as a short snackbar on
 * the root view; nothing happens once the view is gone.
 */
package app.attendance.presenter2

import app.util.showSnackbar
import app.attendance.fragment.ApprovalSickDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class SickApprovalResultListener(private val presenter: ApprovalSickDetailPresenter) : Consumer<ApprovalSendResponse> {
    override fun accept(t: ApprovalSendResponse) {
        val view = presenter.view as ApprovalSickDetailFragment
        if (view.view != null) {
            if (t.valid == 1) {
                view.finishWithResult(t.message)
            } else {
                view.view?.let {
                    showSnackbar(t, it, Snackbar.LENGTH_SHORT)
                }
            }
        }
    }
}
