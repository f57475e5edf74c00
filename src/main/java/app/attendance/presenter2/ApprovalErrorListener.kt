/*
 * Handles a failed call from UserSickDetailPresenter by dismissing the fragment's progress dialog
 * and toasting the throwable's toString. That text is the exception class name, followed by its
 * message when there is one.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserSickDetailFragment
import io.reactivex.functions.Consumer

class ApprovalErrorListener(private val presenter: UserSickDetailPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val view = presenter.view as UserSickDetailFragment
        if (view.view != null) {
            view.progressDialog?.dismiss()
            val message = t.toString()
            Toast.makeText(
                view
                    .requireActivity(),
                message,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
