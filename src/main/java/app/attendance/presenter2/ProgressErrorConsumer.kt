/*
 * On a permit detail error, dismisses the progress dialog and shows throwable.toString() as a
 * short Toast. If the fragment has no root view, neither happens and the dialog stays open.
 */
package app.attendance.presenter2

import android.widget.Toast
import app.attendance.fragment.UserPermitDetailFragment
import io.reactivex.functions.Consumer

class ProgressErrorConsumer (private val presenter: UserPermitDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        val view = presenter.view as UserPermitDetailFragment
        view.apply {
            if(this.view != null){
                progressDialog?.dismiss()
                Toast.makeText(requireActivity(),error.toString(),Toast.LENGTH_SHORT).show()
            }
        }
    }
}
