/*
 * Bridges CheckOutPresenter's server-time request back to the check-out confirm fragment. A loaded
 * time goes to submitCheckOut. An error dismisses the progress dialog, shows a long toast and logs
 * the cause.
 */
package app.attendance.presenter2

import android.util.Log
import android.widget.Toast
import app.attendance.fragment.CheckOutConfirmFragment
import app.attendance.presenter.AttendanceContract
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TimeServerResponse

class CheckOutTimeServerCallback(private val presenter: CheckOutPresenter) : AttendanceContract.TimeServerCallback {
    override fun onTimeServerLoaded(response: TimeServerResponse) {
        (presenter.view as CheckOutConfirmFragment).submitCheckOut(response)
    }

    override fun onError(error: Throwable) {
        val fragment = presenter.view as CheckOutConfirmFragment
        // Nothing is shown if the fragment's view is already gone.
        fragment.view ?: return
        fragment.progressDialog?.dismiss()
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.error_aws),
            Toast.LENGTH_LONG,
        ).show()
        Log.d(CheckOutConfirmFragment.TAG, error.toString())
    }
}
