/*
 * Stand-in for Play services Vision (play-services-vision): its camera source and barcode model
 * need a device camera and the Google Play services app, which Robolectric does not have. It
 * shows no preview and decodes no picture; once started, the camera source reports the code that
 * is in front of it (CameraSource.codeInView, set by the test or the start) to its detector, as
 * the real one does with each decoded frame.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

public class CameraSource {

    /** The text of the code that the camera sees, or null when it sees none. */
    public static volatile String codeInView;

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Reports at most one code, once per start; the real source decodes frames continuously.
     */
    public CameraSource start(SurfaceHolder holder) {
        String code = codeInView;
        if (code != null) detector.receiveCode(code);
        return this;
    }

    public void stop() {
    }

    public void release() {
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
