package app.attendance.fragment

import androidx.fragment.app.Fragment
import app.attendance.adapter.HomeNotificationAdapter

/**
 * Lets a home notification row open its detail from the fragment that shows the list.
 */
class NotificationActivityHost(val fragment: Fragment) : HomeNotificationAdapter.NotificationClickListener
