/*
 * Logs every Play services task failure at debug level under CheckInConfirmFragment's tag, using
 * the exception's string form.
 */
package app.attendance.fragment

import android.util.Log
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

object ErrorLogListener : OnFailureListener {
    override fun onFailure(error: Exception) {
        Log.d(CheckInConfirmFragment.getTag(), error.toString())
        if (error is ResolvableApiException) {
            Log.d(CheckInConfirmFragment.getTag(), error.toString())
        }
    }
}
