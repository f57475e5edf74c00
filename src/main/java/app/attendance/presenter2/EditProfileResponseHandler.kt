/*
 * Reports the result of a profile edit on ProfileEditFragment. Both outcomes dismiss the progress
 * dialog and toast the server message, but only valid == 1 also pops the back stack to leave the
 * edit screen. Nothing happens once the fragment's view is gone.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.ProfileEditFragment
import com.galvavan.pakuattendance.data.response.SuccessEditProfileResponse
import io.reactivex.functions.Consumer

class EditProfileResponseHandler(val presenter: ProfilePresenter) : Consumer<SuccessEditProfileResponse> {
    override fun accept(it: SuccessEditProfileResponse) {
        val view = presenter.view as ProfileEditFragment
        view.view?.let { _ ->
            if (it.valid == 1) {
                view.progressDialog?.dismiss()
                Toast.makeText(view.requireActivity(), it.message, Toast.LENGTH_LONG).show()
                view.fragmentManager?.popBackStack()
            } else {
                view.progressDialog?.dismiss()
                Toast.makeText(view.requireActivity(), it.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
