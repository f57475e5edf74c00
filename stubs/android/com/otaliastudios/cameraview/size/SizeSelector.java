/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> source);
}
