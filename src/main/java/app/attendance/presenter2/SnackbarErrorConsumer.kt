/*
 * Shows a FAQ request error as a short snackbar of the throwable's toString text, anchored to the
 * FaqFragment's view, and does nothing when that view is null.
 */
package app.attendance.presenter2

import app.attendance.fragment.FaqFragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.functions.Consumer

class SnackbarErrorConsumer(private val presenter: FaqPresenter) : Consumer<Any> {
    override fun accept(obj: Any) {
        val throwable = obj as Throwable
        // The presenter's view must be a FaqFragment; otherwise this cast throws.
        val fragmentView = (presenter.view as FaqFragment).view

        if (fragmentView != null) {
            Snackbar.make(
                fragmentView,
                throwable.toString(),

                Snackbar.LENGTH_SHORT,

            ).show()
        }
    }

}
