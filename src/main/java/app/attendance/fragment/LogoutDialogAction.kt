/*
 * When the confirm dialog is accepted, this clears the stored preferences, sets the first-run flag
 * to false, unsubscribes from two FCM topics, opens the login screen, empties the caches and
 * cacheDir, and finishes the activity.
 */
package app.attendance.fragment

import android.content.DialogInterface
import app.cache.CacheCleaner
import app.util.AlertDialogs
import com.google.firebase.messaging.FirebaseMessaging
import com.galvavan.pakuattendance.ui.activity.LoginActivity

class LogoutDialogAction(private val owner: LogoutClickListener) : (DialogInterface) -> Unit {
  override fun invoke(p1: DialogInterface) {
    // Both branches run the same steps. If clearAllCommit reports failure, clearAll is used
    // instead, and a null mPreferences throws at the !!.
    if (owner.fragment.mPreferences?.clearAllCommit()!!) {
      owner.fragment.mPreferences!!.saveAppFirst(false)
      FirebaseMessaging.getInstance().unsubscribeFromTopic("global_mhris")
      FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
      LoginActivity.start(owner.fragment.activity!!)
      CacheCleaner.clearCache()
      AlertDialogs.deleteDirectory(owner.fragment.context!!.cacheDir)
      owner.fragment.activity?.finish()
    } else {
      owner.fragment.mPreferences?.clearAll()
      owner.fragment.mPreferences!!.saveAppFirst(false)
      FirebaseMessaging.getInstance().unsubscribeFromTopic("global_mhris")
      FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
      LoginActivity.start(owner.fragment.activity!!)
      CacheCleaner.clearCache()
      AlertDialogs.deleteDirectory(owner.fragment.context!!.cacheDir)
      owner.fragment.activity?.finish()
    }
  }

}
