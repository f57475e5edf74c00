/*
 * Deletes the app's cache directory tree depth first; clearCache logs and swallows any exception
 * the walk throws.
 */
package app.cache

import android.util.Log
import com.galvavan.pakuattendance.App
import java.io.File

object CacheCleaner {
    fun clearCache() {
        try {
            deleteRecursively(App.instance.cacheDir)
        } catch (e: Exception) {
            Log.d("deleteCache!!!!", e.toString())
        }
    }

    /**
     * True only if the path and everything under it were deleted; a null or missing path gives
     * false.
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        return if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
            val children: Array<String> = fileOrDirectory.list()
            for (i in children.indices) {
                val delRecursively = deleteRecursively(File(fileOrDirectory, children[i]))
                if (!delRecursively) {
                    // The first child that fails to delete stops the walk, leaving later siblings
                    // and this directory in place.
                    return false
                }
            }
            fileOrDirectory.delete()
        } else if (fileOrDirectory != null && fileOrDirectory.isFile) {
            fileOrDirectory.delete()
        } else {
            false
        }
    }
}
