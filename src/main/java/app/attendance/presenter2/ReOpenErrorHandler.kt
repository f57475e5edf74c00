/*
 * On any error, dismisses the profile edit fragment's progress dialog and shows the re_open string
 * as a long toast; requireActivity throws if the fragment is detached.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ProfileEditFragment
import com.galvavan.pakuattendance.R
import io.reactivex.functions.Consumer

class ReOpenErrorHandler(private val presenter: ProfilePresenter):Consumer<Throwable>{
    override fun accept(throwable: Throwable) {
        val view = presenter.view as ProfileEditFragment
        view.progressDialog?.dismiss()
        Toast.makeText(view.requireActivity(), view.getString(R.string.re_open), Toast.LENGTH_LONG).show()
    }
}
