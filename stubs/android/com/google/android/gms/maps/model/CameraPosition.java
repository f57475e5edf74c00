/*
 * Stand-in for Google Maps (play-services-maps), a renderer that never gets ready under Robolectric:
 * it draws nothing and records the markers, circles and camera moves the app asks for.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Tilt and bearing are dropped.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
