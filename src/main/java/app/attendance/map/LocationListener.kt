package app.attendance.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import p.e.a.b.p.e
import t.n.c.l

class LocationListener <TResult> internal constructor(
    private val locationRef: l<LatLng>
) : e<TResult> {

    /**
     * A null location writes LatLng(0.0, 0.0), so callers cannot tell "no fix" apart from a real
     * position at those coordinates.
     */
    override fun a(t: TResult) {
        val location = t as Location?
        location?.run {
            locationRef.b = LatLng(latitude, longitude)
        } ?: kotlin.run {
            locationRef.b = LatLng(0.00, 0.00)
        }
    }
}
