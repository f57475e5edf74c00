/*
 * Passes the minimum add-day response straight to onMinimumAddDayLoaded, without checking the
 * fragment's view; another view type makes the cast throw.
 */
package app.attendance.presenter2

import app.attendance.fragment.UserLeaveAddFragment
import com.galvavan.pakuattendance.data.response.MinimumAddDayLeaveResponse
import io.reactivex.functions.Consumer

class MinimumLeaveResponseHandler(val presenter: UserLeaveAddPresenter) : Consumer<MinimumAddDayLeaveResponse> {
    override fun accept(response: MinimumAddDayLeaveResponse) {
        val view: UserLeaveAddFragment = presenter.view as UserLeaveAddFragment
        view.onMinimumAddDayLoaded(response)
    }
}
