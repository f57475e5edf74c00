/*
 * Stand-in for Play services Vision (play-services-vision): its camera source and barcode model
 * need a device camera and the Google Play services app, which Robolectric does not have. It
 * shows no preview and decodes no picture; once started, the camera source reports the code that
 * is in front of it (CameraSource.codeInView, set by the test or the start) to its detector, as
 * the real one does with each decoded frame.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;

public final class BarcodeDetector extends Detector<Barcode> {

    private BarcodeDetector() {
    }

    @Override
    protected SparseArray<Barcode> detect(String code) {
        SparseArray<Barcode> found = new SparseArray<>();
        found.put(0, new Barcode(code));
        return found;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * Ignored; the real builder limits decoding to these formats.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
