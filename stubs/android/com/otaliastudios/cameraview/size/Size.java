/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview.size;

/**
 * Lacks the real Size's equals, so sizes compare by identity.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
