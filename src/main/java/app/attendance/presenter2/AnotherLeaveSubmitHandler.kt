/*
 * Consumes the server's reply to an other-leave submission, but only while the fragment behind the
 * presenter's mView still has a view. In that case it dismisses the progress dialog. It then
 * either closes the activity with RESULT_OK, passing the server message under the "Success" extra,
 * or shows that message as a short toast.
 */
package app.attendance.presenter2

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.attendance.fragment.UserLeaveAddOtherFragment
import com.galvavan.pakuattendance.data.response.AnotherLeaveSubmitResponse
import io.reactivex.functions.Consumer

class AnotherLeaveSubmitHandler(private val presenter: AnotherLeavePresenter) : Consumer<AnotherLeaveSubmitResponse> {
    override fun accept(t: AnotherLeaveSubmitResponse?) {
        val response: AnotherLeaveSubmitResponse? = t
        // A null response does nothing at all, so any progress dialog stays on screen.
        if (response != null) {
            val fragment: UserLeaveAddOtherFragment = presenter.mView as UserLeaveAddOtherFragment
            if (fragment.view != null) {
                fragment.progressDialog?.dismiss()
                // The value 1 is the only one treated as success; any other value shows the server
                // message instead.
                if (response.valid == 1) {
                    val returnIntent: Intent = Intent()
                    returnIntent.putExtra("Success", response.message)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                    fragment.requireActivity().finish()
                } else {
                    val errorMsg: String? = response.message
                    val toast: Toast = Toast.makeText(fragment.requireActivity(), errorMsg, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }
}
