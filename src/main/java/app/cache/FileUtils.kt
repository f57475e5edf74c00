/*
 * Creates an empty, uniquely named JPEG in the app's files directory for the current user, and
 * sums and formats the bytes under a path.
 */
package app.cache

import android.os.Environment
import android.util.Log
import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils{
    fun createImageFile(): File? {
            val mediaStorageDir: File = File("${Environment.getExternalStorageDirectory().toString()}${File
                .separator}MonitApp${File.separator}Media")
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }
            // With user id 42 the name becomes IMG_A42_ followed by the millisecond timestamp, so
            // two calls in the same millisecond get the same name.
            val userId: String = "A${SaveSharedPreferences.getInstance().getUserId().toString()}"
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US)
                .format(Date())
            val imageName = "IMG_${userId}_$timeStamp"
            var anImage = File(App.instance.filesDir, "${imageName}.jpg")
            if (anImage.exists()) {
                anImage.delete()
                App.instance.deleteFile(anImage.name)
            }
            try {
                // A failure here is only logged and the File is still returned, possibly with no
                // file behind it.
                anImage.createNewFile()
            } catch (e: Throwable) {
                Log.d("FileUtils", e.message.toString())
            }
            return anImage
        }

        // Compute the total size of a directory
    fun totalSize(file: File): Long {
        if (file.isDirectory) {
            var result: Long = 0
            for (child in file.listFiles()!!) {
                result +=
                    totalSize(
                        child
                    )
            }
            return result
        } else {
            return file.length()
        }
    }

    fun formatSize(file: File): String{
        // Integer division truncates at each step: 3,500,000 bytes gives 3417 Kb, which is at
        // least 1024, so 3 Mb; 500,000 bytes gives 488 Kb.
        var size: Long = totalSize(file) / 1024
        if (size >= 1024){
            size /= 1024
            return "$size Mb"
        } else {
            return "$size Kb"
        }
    }
}
