/*
 * Handles the result of sending an approval from the sick detail screen. A valid value of 1 closes
 * the fragment through finishWithResult with the server message, and any other value, including
 * null, shows that message in a short Snackbar.
 */
package app.attendance.presenter2

import app.attendance.fragment.ApprovalSickDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSendConsumer (private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val response = t as ApprovalSendResponse
        val view = presenter.view as ApprovalSickDetailFragment
        view.apply {
            // Nothing is shown when the fragment has no root view, as before its view is created
            // or after it is destroyed.
            if(this.view != null){
                when (response?.valid) {
                    null -> {
                        this.view?.let {
                            Snackbar.make(it, response.message.toString(), Snackbar.LENGTH_SHORT).apply { show() }
                        }
                    }
                    1 -> finishWithResult(response.message)
                    else -> {
                        this.view?.let {
                            Snackbar.make(it, response.message.toString(), Snackbar.LENGTH_SHORT).apply { show() }
                        }
                    }
                }
            }
        }
    }
}
