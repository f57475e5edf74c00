/*
 * Shows the outcome of a password change as a snackbar on the change password fragment: the
 * localized success string when valid is 1, and otherwise the server's message. Nothing is shown
 * once the fragment has no view.
 */
package app.attendance.presenter2

import app.attendance.fragment.ChangePasswordFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ChangePasswordResponse
import io.reactivex.functions.Consumer

class ChangePasswordResponseHandler(private val presenter: ChangePasswordPresenter) : Consumer<ChangePasswordResponse> {
    override fun accept(response: ChangePasswordResponse) {
        if (response.valid == 1) {
            val view: ChangePasswordFragment = presenter.view as ChangePasswordFragment
            view.view?.let {
                val message = view.getString(R.string.change_password_success)
                Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
            }
        } else {
            // localizedMessage returns the message passed here, so the snackbar shows the server
            // text; a null message makes the !! below throw.
            val cause: Throwable = Throwable(response.message)
            val view: ChangePasswordFragment = presenter.view as ChangePasswordFragment
            view.view?.let {
                Snackbar.make(it, cause.localizedMessage!!.toString(), Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
