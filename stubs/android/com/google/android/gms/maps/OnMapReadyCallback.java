/*
 * Stand-in for Google Maps (play-services-maps), a renderer that never gets ready under Robolectric:
 * it draws nothing and records the markers, circles and camera moves the app asks for.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
