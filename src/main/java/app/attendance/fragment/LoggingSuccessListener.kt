/*
 * Logs a successful location settings check at debug level under the check-out confirmation
 * fragment's tag; the cast throws if the response is null.
 */
package app.attendance.fragment

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

object LoggingSuccessListener : OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse> {

    override fun onSuccess(p0: com.google.android.gms.location.LocationSettingsResponse?) {
        val response = p0 as com.google.android.gms.location.LocationSettingsResponse
        Log.d(CheckOutConfirmFragment.getTag(), response.toString())
    }

}
