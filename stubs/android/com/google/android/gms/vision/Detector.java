/*
 * Stand-in for Play services Vision (play-services-vision): its camera source and barcode model
 * need a device camera and the Google Play services app, which Robolectric does not have. It
 * shows no preview and decodes no picture; once started, the camera source reports the code that
 * is in front of it (CameraSource.codeInView, set by the test or the start) to its detector, as
 * the real one does with each decoded frame.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** After this the detector hands on nothing more. */
    public void release() {
        Processor<T> released = processor;
        processor = null;
        if (released != null) released.release();
    }

    /**
     * Subclasses detect from the code text, not from a Frame as in the library.
     */
    protected abstract SparseArray<T> detect(String code);

    void receiveCode(String code) {
        Processor<T> current = processor;
        if (current != null) current.receiveDetections(new Detections<>(detect(code)));
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
