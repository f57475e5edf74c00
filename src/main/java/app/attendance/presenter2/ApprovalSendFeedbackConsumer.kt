/*
 * Handles the reply to an approval sent from the permit detail screen. A valid reply returns its
 * message as the screen's result, and any other reply shows that message in a snackbar.
 */
package app.attendance.presenter2

import app.attendance.fragment.ApprovalPermitDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSendFeedbackConsumer(private val presenter: ApprovalPermitDetailPresenter) : Consumer<Any> {
    override fun accept(response: Any) {
        val typedResponse = response as ApprovalSendResponse
        val currentView = presenter.view as ApprovalPermitDetailFragment
        if (currentView.view != null) {
            // Only a valid value of exactly 1 counts as success; 0, 2 or any other value goes to
            // the snackbar.
            if (typedResponse.valid == 1) {
                currentView.returnResult(typedResponse.message)
            } else {
                // The let block runs only with a non-null view, which Snackbar.make needs as its
                // anchor.
                currentView.view?.let {
                    Snackbar
                        .make(it, typedResponse.message.toString(), Snackbar.LENGTH_SHORT)
                        .apply { show() }
                }
            }
        }
    }
}
