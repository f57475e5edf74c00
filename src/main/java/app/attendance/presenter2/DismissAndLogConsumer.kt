/*
 * On a leave request error, dismisses the fragment's progress dialog if one exists and logs the
 * error text at debug level under the fragment's TAG.
 */
package app.attendance.presenter2

import android.util.Log
import app.attendance.fragment.UserLeaveAddOtherFragment
import io.reactivex.functions.Consumer

class DismissAndLogConsumer(private val presenter: AnotherLeavePresenter) : Consumer<Any>{
    override fun accept(t: Any) {
        val error = t as Throwable
        val s = error.toString()
        val dialog = (presenter.view as UserLeaveAddOtherFragment).progressDialog
        dialog?.dismiss()
        Log.d(UserLeaveAddOtherFragment.TAG, s)
    }
}
