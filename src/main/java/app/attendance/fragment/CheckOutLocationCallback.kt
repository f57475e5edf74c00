/*
 * Forwards each location in a location result to the check-out fragment's updateLocation while its
 * googleMap is set; a null result is ignored.
 */
package app.attendance.fragment

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class CheckOutLocationCallback(val fragment: CheckOutConfirmFragment) : LocationCallback(){
    override fun onLocationResult(locationResult: LocationResult?) {
        locationResult ?: return
        for (location in locationResult.locations) {
            // Checked for each location, so locations that arrive before the map exists are
            // dropped, not queued.
            if (fragment.googleMap != null) {
                fragment.updateLocation(location)
            }
        }
    }
}
