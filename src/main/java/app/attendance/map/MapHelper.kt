/*
 * Provides stateless helpers for a GoogleMap. One applies a fixed set of UI and my-location
 * options. One turns coordinates into readable text through a Geocoder. One adds a non-draggable
 * marker after moving or animating the camera to its position. Each call works only on the map or
 * geocoder passed to it.
 */
package app.attendance.map

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

object MapHelper {

    /**
     * Enabling my-location needs a location permission that the linter cannot confirm here, so the
     * caller must already hold it before calling this.
     */
    @SuppressLint("MissingPermission")
    fun configureMap(googleMap: GoogleMap): GoogleMap {
        // Zoom controls, the compass, the map toolbar and rotate gestures are off; the location
        // button, zoom and scroll gestures, the user's location and buildings are on.
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isScrollGesturesEnabled = true
        googleMap.isMyLocationEnabled = true
        googleMap.isBuildingsEnabled = true
        return googleMap
    }

    fun getAddress(latLng: LatLng, geoCoder: Geocoder): String {
        // The default is the raw coordinates, such as "-6.2, 106.8". It is returned whenever no
        // address is found.
        var result = "${latLng.latitude}, ${latLng.longitude}"
        try {
            val listAddress =
                geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (listAddress != null && listAddress.isNotEmpty()) {
                val address: Address = listAddress[0]
                // Joins the first address line and the locality, separated by " , ".
                result = """${address.getAddressLine(0)} , ${address.getLocality()}"""
            }
        } catch (e: Exception) {
            result = "${latLng.latitude}, ${latLng.longitude}"
        }

        return result
    }

    fun addMarker(
        googleMap: GoogleMap,
        latLng: LatLng,
        snippetLocation: String,
        currentPos: String,
        zoom: Float,
        animate: Boolean
    ): Marker {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title(currentPos)
        markerOptions.snippet(snippetLocation)
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(zoom))
        markerOptions.draggable(false)
        if (animate) {
            // Animates to zoom 18 with a 45 degree tilt and a north-up bearing.
            val cameraPosition = CameraPosition(latLng, 18F, 45F, 0F)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            googleMap.animateCamera(cameraUpdate)
        } else {
            // Without animation the tilt stays as it is. Zoom is 18 on Android M and above and
            // 16.9 below M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18F))
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.9F))
            }
        }
        // The marker is added after the camera update is started, and the added Marker is returned
        // so the caller can keep or remove it.
        return googleMap.addMarker(markerOptions)
    }
}
