/*
 * Stand-in for the CameraView library (com.otaliastudios:cameraview), whose engine never binds a
 * preview under Robolectric, so it never takes a picture there. This one is the device: it shows
 * no preview, and a picture taken is a JPEG of the size its selector picks from the sensor's
 * sizes, written through the same calls.
 */
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureResult {
    private final byte[] data;
    private final Size size;

    PictureResult(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }

    /** Writes the JPEG in the background; the callback gets the file, or null when writing failed. */
    public void toFile(File file, FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File written = file;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                written = null;
            }
            File result = written;
            main.post(() -> callback.onFileReady(result));
        }).start();
    }
}
