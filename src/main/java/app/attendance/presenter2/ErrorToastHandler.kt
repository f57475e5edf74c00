/*
 * Shows a short toast with the throwable's toString on the leave approval detail screen, skipping
 * it once the fragment no longer has a view.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalLeaveDetailFragment
import io.reactivex.functions.Consumer

class ErrorToastHandler(private val presenter: ApprovalLeaveDetailPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val view = presenter.view as ApprovalLeaveDetailFragment
        if (view.view == null) return
        Toast.makeText(view.requireActivity(), throwable.toString(), Toast.LENGTH_SHORT).show()
    }
}
