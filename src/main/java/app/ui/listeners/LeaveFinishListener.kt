/*
 * Click handler that closes LeaveActivity and ignores which view was clicked.
 */
package app.ui.listeners

import android.view.View
import com.galvavan.pakuattendance.ui.activity.LeaveActivity

class LeaveFinishListener(
        private val activity:LeaveActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
