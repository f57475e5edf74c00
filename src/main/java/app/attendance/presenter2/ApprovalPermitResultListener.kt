/*
 * Routes the server's answer to an approval-permit submission to ApprovalPermitDetailFragment. A
 * valid of 1 hands the message to returnResult, and any other value shows the response as a short
 * snackbar on the fragment's root view.
 */
package app.attendance.presenter2

import app.util.showSnackbar
import app.attendance.fragment.ApprovalPermitDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalPermitResultListener(val presenter: ApprovalPermitDetailPresenter)  : Consumer<ApprovalSendResponse>{
    override fun accept(t: ApprovalSendResponse) {
        val view = presenter.view as ApprovalPermitDetailFragment
        if (view.view != null) {
            if (t.valid == 1) {
                view.returnResult(t.message)
            } else {
                view.view?.let {
                    showSnackbar(t, it, Snackbar.LENGTH_SHORT)
                }
            }
        }
    }
}
