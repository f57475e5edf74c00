package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.WebViewActivity

/**
 * Function: this listener will be set to invoke when back to the previous view or from toolbar
 *
 */
class WebViewFinishListener(
        private val activity: WebViewActivity
) : View.OnClickListener {

    /**
     * Finishes the web view screen; nothing is returned to the caller.
     */
    override fun onClick(v: View?) {
        activity.finish()
    }

}
