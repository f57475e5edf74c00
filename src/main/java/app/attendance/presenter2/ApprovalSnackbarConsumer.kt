/*
 * Reports an approval result on the home screen while the fragment still has a view. A valid value
 * of 1 passes the server message to showMessage, and any other value shows a short snackbar. No
 * dialog is dismissed and the screen stays open.
 */
package app.attendance.presenter2

import app.attendance.fragment.HomeFragment
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSnackbarConsumer(private val presenter: HomePresenter) : Consumer<ApprovalSendResponse> {

    override fun accept(response: ApprovalSendResponse) {
        val view = presenter.view as HomeFragment
        if (view.view != null) {
            if (response.valid != 1) {
                view.view?.let { ErrorMessages.showSnackbar(response, it, Snackbar.LENGTH_SHORT) }
            } else
                view.showMessage(response.message)
        }
    }
}
