/*
 * Receives results for six separate loads: attendance, notification count, notifications, menu,
 * Firebase refresh and interval tracking. Each load has its own success method, which takes a
 * non-null response, and its own failure method, which takes a non-null Throwable. An implementer
 * can therefore react to any one load failing while the others still succeed.
 */
package app.callback

import com.galvavan.pakuattendance.data.response.AttendanceResponse
import com.galvavan.pakuattendance.data.response.CountNotifHomeResponse
import com.galvavan.pakuattendance.data.response.FirebaseRefreshResponse
import com.galvavan.pakuattendance.data.response.IntervalTrackingResponse
import com.galvavan.pakuattendance.data.response.MenuResponse
import com.galvavan.pakuattendance.data.response.NotificationResponse

interface HomeCallback {
    fun onAttendanceLoaded(data: AttendanceResponse)
    fun onNotifCountLoaded(data: CountNotifHomeResponse)
    fun onNotificationsLoaded(data: NotificationResponse)
    fun onMenuLoaded(data: MenuResponse)
    fun onFirebaseRefreshed(data: FirebaseRefreshResponse)
    fun onIntervalTrackingLoaded(data: IntervalTrackingResponse)
    fun onAttendanceFailed(message: Throwable)
    fun onNotifCountFailed(message: Throwable)
    fun onNotificationsFailed(message: Throwable)
    fun onMenuFailed(message: Throwable)
    fun onFirebaseRefreshFailed(message: Throwable)
    fun onIntervalTrackingFailed(message: Throwable)
}
