/*
 * Error handler for the permit approval detail screen that toasts the throwable's text, but only
 * while the fragment's view still exists.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalPermitDetailFragment
import io.reactivex.functions.Consumer

class ToastErrorConsumer(private val presenter: ApprovalPermitDetailPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val f = presenter.view as ApprovalPermitDetailFragment
        if (f.view != null)Toast.makeText(f.requireActivity(),
            throwable.toString(), Toast.LENGTH_SHORT).show()
    }
}
