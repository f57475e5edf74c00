/*
 * Finishes a sick-leave submission from UserSickDetailFragment. On a valid of 1 it closes the
 * progress dialog, pops the back stack and puts the server message, under the key
 * "result_approval", into the arguments of the fragment tagged UserSickListFragment.TAG. Otherwise
 * it closes the dialog and shows the response as a snackbar.
 */
package app.attendance.presenter2

import app.util.showSnackbar
import app.util.createBundle
import app.attendance.fragment.UserSickDetailFragment
import app.attendance.fragment.UserSickListFragment
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import io.reactivex.functions.Consumer

class SubmitApprovalListener(private val presenter: UserSickDetailPresenter) : Consumer<ApprovalSendResponse>{
    override fun accept(t: ApprovalSendResponse) {
        val view = presenter.view as UserSickDetailFragment
        if (view.view != null) {
            if (t.valid == 1) {
                val message = t.message
                view.progressDialog?.dismiss()
                view.fragmentManager?.popBackStack()
                val bundle = createBundle("result_approval", message)
                // The !! throws NullPointerException if fragmentManager is null or no fragment
                // carries that tag.
                val fragment = view.fragmentManager?.findFragmentByTag(
                        UserSickListFragment
                                .TAG
                )!!
                fragment.arguments = bundle
            } else  {
                view.progressDialog?.dismiss()
                view.view?.let {
                    showSnackbar(t, it, Snackbar.LENGTH_SHORT)
                }
            }
        }
    }
}
