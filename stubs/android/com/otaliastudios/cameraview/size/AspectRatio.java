/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview.size;

public class AspectRatio {
    final int x;
    final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        // Kept unreduced; the real of() divides out the common factor.
        return new AspectRatio(x, y);
    }

    public float toFloat() {
        return (float) x / y;
    }
}
