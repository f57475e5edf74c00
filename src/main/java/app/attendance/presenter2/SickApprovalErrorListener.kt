/*
 * Toasts the throwable's toString when a sick-approval call fails, but only while
 * ApprovalSickDetailFragment still has its view, so requireActivity is never called on a fragment
 * without one.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalSickDetailFragment
import io.reactivex.functions.Consumer

class SickApprovalErrorListener(private val presenter: ApprovalSickDetailPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view as ApprovalSickDetailFragment
        if (view.view != null) {
            val message = t.toString()
            Toast.makeText(
                    view.requireActivity(),
                    message,
                    Toast.LENGTH_SHORT
            )
                    .show()
        }
    }
}
