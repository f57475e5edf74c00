/*
 * Success listener for a location task that writes the result into a shared Ref holder, so the
 * caller reads locationRef.element once the task has completed.
 */
package app.attendance.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref

class LocationListener <TResult> internal constructor(
    private val locationRef: Ref.ObjectRef<LatLng>
) : OnSuccessListener<TResult> {

    override fun onSuccess(t: TResult) {
        val location = t as Location?
        location?.run {
            locationRef.element = LatLng(latitude, longitude)
        } ?: kotlin.run {
            // A null location is stored as 0.0, 0.0, so the holder always receives a value.
            locationRef.element = LatLng(0.00, 0.00)
        }
    }
}
