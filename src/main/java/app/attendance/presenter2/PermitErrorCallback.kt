/*
 * Casts the payload to Throwable. If the permit detail fragment still has a view, it dismisses the
 * fragment's progress dialog and shows the error text in a short toast.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserPermitDetailFragment
import io.reactivex.functions.Consumer

class PermitErrorCallback(private val presenter: UserPermitDetailPresenter) : Consumer<Any> {
    override fun accept(payload: Any) {
        val fragment = presenter.view as UserPermitDetailFragment
        val error = payload as Throwable
        fragment.view ?: return
        fragment.progressDialog?.dismiss()
        Toast.makeText(fragment.requireActivity(), error.toString(), Toast.LENGTH_SHORT).show()
    }
}
