/*
 * Forwards each location fix in a location update to the check-in fragment's updateLocation, but
 * only while its googleMap is non-null; a null result is ignored.
 */
package app.attendance.fragment

import com.google.android.gms.location.LocationResult

internal class CheckInLocationCallback(private val owner: CheckInConfirmFragment) : com.google.android.gms.location.LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        result?.run {
            for (location in locations) {
                owner.googleMap?.run {
                    owner.updateLocation(location)
                }
            }
        }
    }
}
