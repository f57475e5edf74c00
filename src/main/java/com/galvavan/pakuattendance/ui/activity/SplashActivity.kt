/*
 * Shows the splash layout and, after SPLASH_DELAY milliseconds, runs SplashFinishRunnable on a
 * Handler. checkLoginAndNavigate opens HomeActivity when the stored user id is positive and
 * LoginActivity otherwise, finishing the splash in both cases. If that check throws, it wipes the
 * preferences. Only if that commit succeeds does it reset the first-run flag, unsubscribe from two
 * messaging topics, clear the caches and open login.
 */
package com.galvavan.pakuattendance.ui.activity

import android.os.Bundle
import android.os.Handler
import app.cache.CacheCleaner
import app.storage.prefs.SaveSharedPreferences
import app.ui.listeners.BaseActivity
import app.ui.listeners.SplashFinishRunnable
import com.google.firebase.messaging.FirebaseMessaging
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import java.io.File
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.layout_splash
    }

    @Inject
    lateinit var mPreference: SaveSharedPreferences



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigate after a short delay
        Handler().postDelayed(SplashFinishRunnable(
            this),
            SPLASH_DELAY
        )

    }

    fun checkLoginAndNavigate() {

        try {
            // A user id of 0 or below is treated as logged out.
            if (mPreference.getUserId() > 0) {
                //open home activity
                HomeActivity.start(this)
                finish()
            } else {
                LoginActivity.start(this)
                finish()

            }
        } catch (e2: Exception) {
            //clear all
            if (mPreference.clearAllCommit()) {
                mPreference.saveAppFirst(false)
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("global_mhris")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("news")
                LoginActivity.start(this)
                CacheCleaner.clearCache()
                val dir: File = App.context.cacheDir
                // This deletes the app's cache directory together with everything in it.
                dir.deleteRecursively()

                finish()
            }
        }
    }

    companion object {
        /**
         * The delay is 700 milliseconds.
         */
        private val SPLASH_DELAY = 700L
    }


}
