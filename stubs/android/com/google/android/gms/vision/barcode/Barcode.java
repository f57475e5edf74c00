/*
 * Stand-in for Play services Vision (play-services-vision): its camera source and barcode model
 * need a device camera and the Google Play services app, which Robolectric does not have. It
 * shows no preview and decodes no picture; once started, the camera source reports the code that
 * is in front of it (CameraSource.codeInView, set by the test or the start) to its detector, as
 * the real one does with each decoded frame.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    public final String displayValue;

    Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
