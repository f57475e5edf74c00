/*
 * Wraps ActivityCompat's permission request and checks the returned results, through one lazily
 * created shared instance that is reached only via instance because the constructor is private.
 */
package app.core.main.data.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Asks for runtime permissions and reads the answer.
 */
class PermissionHelper private constructor() {

    /**
     * Empty results count as refused, and every entry must be granted, so granted followed by
     * denied gives false.
     */
    fun isGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    companion object {
        val instance: PermissionHelper by lazy { PermissionHelper() }
    }
}
