/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraView extends FrameLayout {
    /** The sizes the sensor offers, largest first, as width by height in portrait. */
    static final List<Size> SENSOR_SIZES = Arrays.asList(new Size(3000, 4000), new Size(1080, 1920),
            new Size(1080, 1440), new Size(720, 1280), new Size(480, 640));

    private final List<CameraListener> listeners = new ArrayList<>();
    private SizeSelector pictureSizeSelector;
    private Size pictureSize;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored; the real view opens and closes the camera with the owner's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setPictureSize(SizeSelector selector) {
        pictureSizeSelector = selector;
    }

    /**
     * Ignored, like setSnapshotMaxHeight; the real view caps snapshot sizes with these.
     */
    public void setSnapshotMaxWidth(int width) {
    }

    public void setSnapshotMaxHeight(int height) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public Size getPictureSize() {
        return pictureSize;
    }

    /** Takes the picture; the listeners get it on the main thread. */
    public void takePicture() {
        List<Size> sizes = pictureSizeSelector == null ? SENSOR_SIZES : pictureSizeSelector.select(SENSOR_SIZES);
        pictureSize = sizes.isEmpty() ? SENSOR_SIZES.get(0) : sizes.get(0);
        Bitmap bitmap = Bitmap.createBitmap(pictureSize.getWidth(), pictureSize.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        bitmap.recycle();
        PictureResult result = new PictureResult(jpeg.toByteArray(), pictureSize);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) listener.onPictureTaken(result);
        });
    }
}
