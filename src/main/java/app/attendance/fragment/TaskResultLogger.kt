/*
 * Logs, at debug level, the response of a successful location-settings check, under the check-in
 * fragment's tag.
 */
package app.attendance.fragment

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

object TaskResultLogger : OnSuccessListener<com.google.android.gms.location.LocationSettingsResponse> {
    override fun onSuccess(result: com.google.android.gms.location.LocationSettingsResponse) {
        Log.d(CheckInConfirmFragment.TAG, result.toString())
    }
}
