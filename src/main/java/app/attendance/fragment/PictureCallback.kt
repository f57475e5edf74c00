/*
 * Saves each captured picture to a new image file. Once the file is written, it stores the file's
 * path on the fragment and opens the result page with the fragment's office list and attendance
 * uid.
 */
package app.attendance.fragment

import android.os.Handler
import android.util.Log
import app.cache.FileUtils
import app.resource.ViewIds
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import java.io.File

  class PictureCallback(val fragment: CameraOutFragment) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
      // file!! throws if createImageFile returns null.
      val file = FileUtils.createImageFile()
      val returnToMainThread = Handler()
      // Writes the picture bytes to the file in the background, then reports back on the main thread.
      result.toFile(
          file!!,
          object : FileCallback {
            override fun onFileReady(savedFile: File?) {
              fragment.extraText = savedFile?.absolutePath
              // savedFile may be null, so extraText and the value passed to the result page may be
              // null.
              fragment.openResultPage(fragment.extraText, fragment.officeList, fragment.attendanceUid)
            }})
      // This log runs right after the write starts, before onFileReady.
      Log.d(CameraOutFragment.TAG, fragment.requireView().findViewById<CameraView>(ViewIds.camerakit_in).pictureSize.toString())
    }
  }
