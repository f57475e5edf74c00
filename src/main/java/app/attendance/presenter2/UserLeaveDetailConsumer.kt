/*
 * Receives a user leave detail response: with the fragment's view present, it stores the data on
 * the fragment, closes the progress dialog, then calls initViews after the data is set.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveDetailFragment
import com.galvavan.pakuattendance.data.response.UserLeaveDetailResponse
import io.reactivex.functions.Consumer

class UserLeaveDetailConsumer(private val presenter: UserLeaveDetailPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val leaveDetail = t as UserLeaveDetailResponse
        val f = presenter.view as UserLeaveDetailFragment
        if (f.view != null) {
            f.leaveData = leaveDetail.data
            f.progressDialog?.dismiss()
            f.initViews()
        }
    }
}
