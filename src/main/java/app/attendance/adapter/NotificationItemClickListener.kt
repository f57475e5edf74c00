/*
 * Opens NotificationActivity for the tapped home notification, using the fragment held by the
 * adapter's listener to reach its activity.
 */
package app.attendance.adapter

import android.view.View
import app.attendance.fragment.NotificationActivityHost
import com.galvavan.pakuattendance.data.response.NotificationResponse
import com.galvavan.pakuattendance.ui.activity.NotificationActivity

class NotificationItemClickListener(private val holder: HomeNotificationAdapter.NotificationViewHolder, private val item: NotificationResponse.Data) : View.OnClickListener {
    override fun onClick(view: View?) {
        val listener = holder.adapter.listener
        if (listener != null) {
            // The listener must be a NotificationActivityHost whose fragment is attached, since
            // activity is read with a non-null assertion.
            val attendanceFragment = (holder.adapter.listener as NotificationActivityHost).fragment
            val activity = attendanceFragment.activity
            NotificationActivity.start(activity!!, item)
        }

    }

}
