/*
 * Handles the server's reply to a sent sick-leave approval. If the reply is valid, the screen
 * closes with the server message as its result. Otherwise the message is shown in a snackbar and
 * the screen stays open. Nothing happens while the fragment has no view.
 */
package app.attendance.presenter2

import app.attendance.fragment.ApprovalSickDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class ApprovalSentConsumer(private val presenter: ApprovalSickDetailPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val it= obj as ApprovalSendResponse
        val view = this.presenter.view as ApprovalSickDetailFragment
        if(view.view != null) {
            when {
                // Only a valid of exactly 1 counts as success. Any other value, such as 0, keeps
                // the screen open. A null message shows as the text null.
                it.valid != 1 -> {
                    view.view?.apply {
                        Snackbar
                                .make(this, it.message.toString(), Snackbar.LENGTH_SHORT)
                                .apply { show() }
                    }
                }
                else -> {
                    // Hands the server message back to whatever opened this screen.
                    view.finishWithResult(it.message)
                }
            }

        }
    }
}
