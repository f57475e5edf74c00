/*
 * Handles the server's answer to an approval sent from the leave detail screen. It reaches the
 * fragment through the presenter's view, cast to UserLeaveDetailFragment, and does nothing once
 * that fragment's view is gone. Both outcomes dismiss the progress dialog first.
 */
package app.attendance.presenter2

import android.app.Activity
import android.content.Intent
import app.attendance.fragment.UserLeaveDetailFragment
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalResultConsumer(private val presenter: UserLeaveDetailPresenter) : Consumer<ApprovalSendResponse> {

    override fun accept(response: ApprovalSendResponse) {
        val view = presenter.view as UserLeaveDetailFragment
        if (view.view != null) {
            // Any valid value other than 1, such as 0 or 2, counts as a failure, and the snackbar
            // text comes from the whole response.
            if (response.valid != 1) {
                view.progressDialog?.dismiss()
                view.view?.let { ErrorMessages.showSnackbar(response, it, Snackbar.LENGTH_SHORT) }
            } else {
                view.progressDialog?.dismiss()
                val intent = Intent()
                // On success the server message goes back to the calling activity under the
                // "Success" key with RESULT_OK, and the detail screen closes.
                intent.putExtra("Success", response.message)
                view.requireActivity().setResult(Activity.RESULT_OK, intent)
                view.requireActivity().finish()
            }
        }
    }
}
