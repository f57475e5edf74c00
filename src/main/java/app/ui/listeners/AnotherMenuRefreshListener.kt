/*
 * Handles a pull-to-refresh on the AnotherMenuActivity screen. It reads the installed app's
 * version name and asks the activity's presenter to reload its links with that value.
 */
package app.ui.listeners

import android.content.pm.PackageManager
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity

class AnotherMenuRefreshListener(
        private val activity: AnotherMenuActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val presenter = activity.presenter
        // Installed app version, empty when it can't be read
        val packageManager: PackageManager = App.instance.packageManager
        val versionName: String = try {
            val info = packageManager.getPackageInfo(App.instance.packageName, 0)
            info.versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
            ""
        }
        // The version string, which may be empty, goes straight to loadLink. This listener does
        // not stop the refresh spinner itself.
        presenter.loadLink(versionName)
    }

}
