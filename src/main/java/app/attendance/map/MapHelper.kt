package app.attendance.map

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.RemoteException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import o.w.d0
import p.e.a.b.k.b
import p.e.a.b.k.g.h
import p.e.a.b.k.g.i
import p.e.a.b.k.g.n_2
import p.e.a.b.k.h.d
import p.e.a.b.k.h.e

object MapHelper {

    @SuppressLint("MissingPermission")
    fun configureMap(googleMap: b): b {
        // The delegate calls below each send true straight to the settings or map object, once
        // these flags are off.
        googleMap.a().d(false)
        googleMap.a().c(false)
        // Boolean option sent straight to the UI settings delegate (transaction 7)
        try {
            val delegate: p.e.a.b.i.h.a = googleMap.a().a as i
            val parcel = delegate.e()
            p.e.a.b.i.h.c.a(parcel, true)
            delegate.b(7, parcel)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        googleMap.a().c(false)
        // Boolean option sent straight to the UI settings delegate (transaction 6)
        try {
            val delegate: p.e.a.b.i.h.a = googleMap.a().a as i
            val parcel = delegate.e()
            p.e.a.b.i.h.c.a(parcel, true)
            delegate.b(6, parcel)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        googleMap.a().b(false)
        // Boolean option sent straight to the UI settings delegate (transaction 3)
        try {
            val delegate: p.e.a.b.i.h.a = googleMap.a().a as i
            val parcel = delegate.e()
            p.e.a.b.i.h.c.a(parcel, true)
            delegate.b(3, parcel)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        // Boolean option sent straight to the map delegate (transaction 22)
        try {
            val delegate: p.e.a.b.i.h.a = googleMap.a as n_2
            val parcel = delegate.e()
            p.e.a.b.i.h.c.a(parcel, true)
            delegate.b(22, parcel)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        // Boolean option sent straight to the map delegate (transaction 41)
        try {
            val delegate: p.e.a.b.i.h.a = googleMap.a as n_2
            val parcel = delegate.e()
            p.e.a.b.i.h.c.a(parcel, true)
            delegate.b(41, parcel)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        return googleMap
    }

    /**
     * Falls back to "lat, lng" text when there is no match or the geocoder throws. One match gives
     * "address line , locality".
     */
    fun getAddress(latLng: LatLng, geoCoder: Geocoder): String {
        var result = "${latLng.b}, ${latLng.c}"
        try {
            val listAddress =
                geoCoder.getFromLocation(latLng.b, latLng.c, 1)
            if (listAddress != null && listAddress.isNotEmpty()) {
                val address: Address = listAddress[0]
                // getLocality may be null, which shows as the text "null" in the result.
                result = """${address.getAddressLine(0)} , ${address.getLocality()}"""
            }
        } catch (e: Exception) {
            result = "${latLng.b}, ${latLng.c}"
        }

        return result
    }

    /**
     * Adds the marker and moves the camera. animate chooses between an animated tilted view and an
     * instant jump.
     */
    fun addMarker(
        googleMap: b,
        latLng: LatLng,
        snippetLocation: String,
        currentPos: String,
        zoom: Float,
        animate: Boolean
    ): d {
        val markerOptions = e()
        markerOptions.a(latLng)
        markerOptions.c = currentPos
        markerOptions.d = snippetLocation
        markerOptions.e = d0.a(zoom)
        markerOptions.h = false
        if (animate) {
            // Zoom 18, tilt 45 degrees, bearing 0.
            val cameraPosition = CameraPosition(latLng, 18F, 45F, 0F)
            // Camera update built through the camera update factory delegate
            val cameraUpdate: p.e.a.b.k.a
            try {
                val delegate: p.e.a.b.i.h.a = d0.h() as h
                val parcel = delegate.e()
                p.e.a.b.i.h.c.a(parcel, cameraPosition)
                val reply = delegate.a(7, parcel)
                val wrapper = p.e.a.b.f.b.a.a(reply.readStrongBinder())
                // The reply parcel is recycled right after the binder is read from it; it is not
                // used after that.
                reply.recycle()
                cameraUpdate = p.e.a.b.k.a(wrapper)
            } catch (exception: RemoteException) {
                throw RuntimeRemoteException(exception)
            }
            googleMap.a(cameraUpdate)
        } else {
            // Instant moves use zoom 18 on API 23 and above, and 16.9 below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                googleMap.b(d0.a(latLng, 18F))
            } else {
                googleMap.b(d0.a(latLng, 16.9F))
            }
        }
        // Returns the marker the map created, so the caller can update or remove it later.
        return googleMap.a(markerOptions)
    }
}
