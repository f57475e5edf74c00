package app.ui.listeners

import com.galvavan.pakuattendance.ui.activity.SplashActivity

class SplashFinishRunnable(
        private val activity: SplashActivity
) : Runnable {

    /**
     * checkLoginAndNavigate runs first, while the splash activity has not been finished yet.
     */
    override fun run() {
        activity.checkLoginAndNavigate()
        activity.finish()
    }

}
