/*
 * Stand-in for Google Maps (play-services-maps), a renderer that never gets ready under Robolectric:
 * it draws nothing and records the markers, circles and camera moves the app asks for.
 */
package com.google.android.gms.maps;

/** The map controls the app switches on or off; kept so that a test can read them. */
public final class UiSettings {
    /**
     * All start false here, whereas the real map starts with its gestures on.
     */
    private boolean zoomControls, compass, myLocationButton, mapToolbar, zoomGestures, rotateGestures, scrollGestures;

    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
