/*
 * Closes the sick detail screen's progress dialog and toasts the error, provided the fragment
 * still has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserSickDetailFragment
import io.reactivex.functions.Consumer

class SickDetailErrorDialogConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(response: Any?) {
        val throwable = response as Throwable?
        val currentView = presenter.view as UserSickDetailFragment
        if (currentView.view != null) {
            // Dismissed first so the loading dialog does not stay up after the failure; a null
            // dialog is skipped.
            currentView.progressDialog?.dismiss()
            val toast = Toast.makeText(
                currentView.requireActivity(),
                throwable.toString(), Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
