/*
 * Acts like ProgressErrorHandler: with the sick-leave detail fragment's view present, it closes
 * the progress dialog and shows the item's text in a short toast.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserSickDetailFragment
import io.reactivex.functions.Consumer

class ProgressErrorToastConsumer(private val presenter: UserSickDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val f = presenter.view as UserSickDetailFragment
        if (f.view != null) {
            f.progressDialog?.dismiss()
            Toast.makeText(f.requireActivity(),
                t.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
