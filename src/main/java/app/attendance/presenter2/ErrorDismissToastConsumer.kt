/*
 * Error handler for the user leave detail screen: if the fragment still has a view, it closes the
 * progress dialog and toasts the error's text.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserLeaveDetailFragment
import io.reactivex.functions.Consumer

class ErrorDismissToastConsumer(private val presenter: UserLeaveDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val f = presenter.view as UserLeaveDetailFragment
        if (f.view != null) {
            f.progressDialog?.dismiss()
            Toast.makeText(f.requireActivity(),
                t.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
