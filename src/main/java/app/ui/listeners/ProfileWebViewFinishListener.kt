/*
 * Click handler that finishes ProfileWebViewActivity, whatever view was clicked.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.ProfileWebViewActivity

class ProfileWebViewFinishListener(
        private val activity:ProfileWebViewActivity
) : View.OnClickListener {

    override fun onClick(v:View?) {
        activity.finish()
    }

}
