/*
 * Toasts an error's toString for the leave approval detail screen, returning early when the
 * fragment has no view. Being internal, it is visible only inside this module.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ApprovalLeaveDetailFragment
import io.reactivex.functions.Consumer

internal class FragmentErrorToastHandler(private val presenter: ApprovalLeaveDetailPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val view = presenter.view as ApprovalLeaveDetailFragment
        if (view.view == null) return
        val errorMessage: String = throwable.toString()
        Toast.makeText(view.requireActivity(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}
