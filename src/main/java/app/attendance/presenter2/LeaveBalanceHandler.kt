/*
 * Stores the leave quota response on UserLeaveAddFragment even without a view. While the view
 * exists, it writes the sisacuti value into tv_leave_earned and opens the exhausted dialog when it
 * is 0.
 */
package app.attendance.presenter2

import android.widget.TextView
import app.attendance.fragment.UserLeaveAddFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.SisaCutiResponse
import io.reactivex.functions.Consumer

class LeaveBalanceHandler(val presenter: UserLeaveAddPresenter) : Consumer<SisaCutiResponse> {
    override fun accept(response: SisaCutiResponse) {
        val view: UserLeaveAddFragment = presenter.view as UserLeaveAddFragment
        view.leaveQuota = response
        view.view?.let {
            // If data or sisacuti is null, the template renders it as the text null followed by
            // Hari.
            it?.findViewById<TextView>(ViewIds.tv_leave_earned)!!.text = "${view.leaveQuota?.data?.sisacuti} Hari"
            if (response?.data?.sisacuti == 0) {
                view.showQuotaExhaustedDialog()
            }
        }
    }
}
