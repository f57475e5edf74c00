/*
 * Shows an error from the approval permit detail screen as a short toast, but only while the
 * presenter's fragment still has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalPermitDetailFragment
import io.reactivex.functions.Consumer

class ApprovalErrorToastConsumer(private val presenter: ApprovalPermitDetailPresenter) : Consumer<Any> {
    override fun accept(response: Any?) {
        // A null input is accepted; Kotlin's toString then makes the toast read "null".
        val throwable = response as Throwable?
        val currentView = presenter.view as ApprovalPermitDetailFragment
        if (currentView.view != null) {
            val toast = Toast.makeText(
                currentView.requireActivity(),
                throwable.toString(), Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
