/*
 * Handles a failed request on the leave detail screen. While the fragment has a view, it dismisses
 * the progress dialog and then shows the throwable's toString as a short toast.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserLeaveDetailFragment
import io.reactivex.functions.Consumer

class LeaveCancelErrorConsumer(private val presenter: UserLeaveDetailPresenter) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val view = presenter.view as UserLeaveDetailFragment
        if (view.view != null) {
            view.progressDialog?.dismiss()
            Toast.makeText(view.requireActivity(), throwable.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
