/*
 * Receives the picture taken by CameraInFragment's camera view and writes it to a new image file.
 * When the file is ready, it stores the file's path in the fragment's selectedOfficeName and asks
 * the presenter to send the request.
 */
package app.attendance.fragment

import android.util.Log
import app.cache.FileUtils
import com.galvavan.pakuattendance.R
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import java.io.File

class PhotoCaptureCallback(private val fragment: CameraInFragment) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        val manager = FileUtils
        val file = manager.createImageFile()
        val callback = object : FileCallback {
            override fun onFileReady(file: File?) {
                // If file is null, the stored path becomes null and sendRequest still runs.
                fragment.selectedOfficeName = file?.absolutePath
                fragment.presenter.sendRequest()
            }
        }
        // Writes the picture data to the file in the background, then calls back on the UI thread
        result.toFile(file!!, callback)
        Log.d(CameraInFragment.TAG, fragment.requireView().findViewById<CameraView>(R.id.camerakit_in).pictureSize.toString())
    }


}
