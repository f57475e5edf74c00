/*
 * Toasts the throwable's toString for a failed approval-permit call, but only while
 * ApprovalPermitDetailFragment still has its view, so requireActivity is not reached once the view
 * is gone.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalPermitDetailFragment
import io.reactivex.functions.Consumer

class ApprovalPermitErrorListener(val presenter: ApprovalPermitDetailPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view as ApprovalPermitDetailFragment
        if (view.view != null) {
            val message = t.toString()
            Toast.makeText(view.requireActivity(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
