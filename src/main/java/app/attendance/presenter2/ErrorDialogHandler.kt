/*
 * Handles a failed request on the user permit detail screen by dismissing its progress dialog and
 * toasting the throwable's toString, only while the fragment still has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserPermitDetailFragment
import io.reactivex.functions.Consumer

class ErrorDialogHandler(val presenter: UserPermitDetailPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val view: UserPermitDetailFragment = presenter.view as UserPermitDetailFragment
        view.view?.let {
            view.progressDialog?.dismiss()
            Toast.makeText(view.requireActivity(), error.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
