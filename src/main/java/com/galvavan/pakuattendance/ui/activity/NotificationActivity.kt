/*
 * Shows either the notification list or one notification's detail, chosen by the Parcelable
 * "notification_detail" extra that start() puts in the intent. A null extra opens
 * NotificationFragment, and a non-null one opens NotificationDetailFragment with that data and the
 * argument 1.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.attendance.fragment.NotificationDetailFragment
import app.attendance.fragment.NotificationFragment
import app.ui.listeners.BaseActivity
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.NotificationResponse

class NotificationActivity : BaseActivity() {

    private var notificationDetail: NotificationResponse.Data? = null

    override fun getLayoutId() = R.layout.activity_fragment

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // start() always calls putExtra, even with null, so extras exist when the screen is
        // launched through it; a launch with no extras shows no fragment.
        if (intent.extras != null) {
            notificationDetail = intent.getParcelableExtra("notification_detail")

            if (notificationDetail == null) {
                showFragment(
                    R.id.container_fragment,
                    NotificationFragment.newInstance(),
                    NotificationFragment.TAG
                )
            } else {
                // The detail fragment is added under NotificationFragment.TAG, the same tag the
                // list uses.
                showFragment(
                    R.id.container_fragment,
                    NotificationDetailFragment.newInstance(notificationDetail!!, 1),
                    NotificationFragment.TAG
                )
            }
        }
    }

    companion object {
        val TAG: String = NotificationActivity::class.java.simpleName

        fun start(activity: Activity, notificationDetail: NotificationResponse.Data?) {
            val intent = Intent(activity, NotificationActivity::class.java).apply {
                putExtra("notification_detail", notificationDetail)
            }
            activity.startActivity(intent)
        }
    }
}
