/*
 * Covers the notification list and the push messaging service. The list tests log in, build
 * NotificationActivity directly and wait for its adapter to fill from the stub server, then open a
 * row in the WebView or check the empty state. The push tests write a user id straight into
 * preferences, build MyFirebaseMessagingService with Robolectric and pass it RemoteMessage data
 * maps. Afterwards they idle the main looper or poll, then read the posted notification and its
 * tap intent from the shadow NotificationManager. One test registers this class on EventBus to
 * capture the BroadcastStateEvent messages sent during delivery.
 */
package com.galvavan.pakuattendance

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.NotificationAdapter
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.data.model.BroadcastStateEvent
import com.galvavan.pakuattendance.extra.services.firebase.MyFirebaseMessagingService
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import com.galvavan.pakuattendance.ui.activity.NotificationActivity
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AttendanceServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private lateinit var server: AttendanceServer
    /**
     * Filled only while this instance is registered on EventBus, which one test limits to a single
     * onMessageReceived call.
     */
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(event: BroadcastStateEvent) {
        events.add(event.message)
    }

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun notificationList(): NotificationActivity {
        // The detail extra is present but null, and every test here starts from the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationActivity::class.java)
            .putExtra("notification_detail", null as android.os.Parcelable?)
        return Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun listShowsTheNotificationsAndOpensOne() {
        TestHost.loginAs("1001", "rahasia123")
        val list = notificationList()
        val rows = TestHost.view<RecyclerView>(list, ViewIds.rv_notification)
        // User 1001 is expected to have two notifications, and waiting on the count keeps the
        // click from happening before the load.
        TestHost.waitUntil { rows.adapter!!.itemCount == 2 }
        TestHost.clickRow(rows, "Jadwal libur nasional")
        val page = TestHost.view<WebView>(list, ViewIds.wv_notification)
        // Opening a row loads the notification's page, built from the server URL and the id, into
        // the web view.
        assertEquals(server.url() + "/notifikasi/1", shadowOf(page).lastLoadedUrl)

        // the page, fetched as the web view would, marks it read; back on the list, it loads again
        assertTrue(URL(shadowOf(page).lastLoadedUrl).readText().contains("Kantor tutup pada tanggal 25 dan 26 Desember."))
        list.onBackPressed()
        // Back on the list the rows are reloaded, and polling waits until the row with id "1" has
        // its read flag set to "1".
        TestHost.waitUntil { (rows.adapter as NotificationAdapter).notifications[0].data.first { it.id == "1" }.read == "1" }
    }

    @Test
    fun noNotificationsShowsTheEmptyState() {
        // User 3001 has no notifications on the stub server.
        TestHost.loginAs("3001", "staf789")
        val list = notificationList()
        // The empty answer hides the list and shows the empty-state label.
        TestHost.waitUntil { TestHost.view<View>(list, ViewIds.rv_notification).visibility == View.GONE }
        assertEquals(View.VISIBLE, TestHost.view<View>(list, ViewIds.no_notification).visibility)
        assertEquals("Belum ada notifikasi", TestHost.view<TextView>(list, ViewIds.no_notification).text.toString())
    }

    @Test
    fun pushMessagePostsItsNotificationThatOpensHome() {
        // Writing user_id directly gives the service a stored user without going through the login
        // screen, and commit writes it synchronously.
        SaveSharedPreferences.getInstance().prefs.edit().putString("user_id", "1001").commit()
        // Registering only around the one call means events holds just what this message produced.
        EventBus.getDefault().register(this)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage("server", mapOf(
            "body" to "Pengajuan cuti Anda disetujui", "title" to "Cuti disetujui", "tag" to "3",
            "date" to "2026-12-13 09:00:00", "vibrate" to "1", "icon" to "", "sound" to "default")))
        EventBus.getDefault().unregister(this)
        // Idling runs what the service posted to the main thread before the notification is read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("mHRIS App", posted.channelId)
        assertEquals("Cuti disetujui", posted.extras.getString("android.text"))
        // The message's tag arrives as the event's message.
        assertEquals(listOf("3"), events)
        // savedIntent is the intent inside the content PendingIntent, that is, what a tap on the
        // notification would launch.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        assertEquals("3", tap.getStringExtra("3"))
    }

    @Test
    fun pushMessageWithoutAnIconKeepsItsTag() {
        SaveSharedPreferences.getInstance().prefs.edit().putString("user_id", "1001").commit()
        // The same kind of data but with no icon key, and the tap intent must still carry the tag.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage("server", mapOf(
            "body" to "Izin Anda disetujui", "title" to "Izin disetujui", "tag" to "3",
            "date" to "2026-12-13 09:00:00", "vibrate" to "1", "sound" to "default")))
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("3", shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent.getStringExtra("3"))
    }

    @Test
    fun pushMessageWhoseImageFailsToLoadStillPostsItsNotification() {
        SaveSharedPreferences.getInstance().prefs.edit().putString("user_id", "1001").commit()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The icon points at an image path on the stub server that fails to load.
        service.onMessageReceived(RemoteMessage("server", mapOf(
            "body" to "Kantor tutup besok", "title" to "Pengumuman", "tag" to "1",
            "date" to "2026-12-13 09:00:00", "vibrate" to "1", "icon" to server.url() + "/gambar/tidak-ada.jpg", "sound" to "default")))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // No single idle is relied on here, and the test polls until the notification appears
        // after the image attempt.
        TestHost.waitUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        assertEquals("Pengumuman", shadowOf(manager).allNotifications.single().extras.getString("android.text"))
    }

    @Test
    fun newPushTokenReachesTheServer() {
        TestHost.loginAs("1001", "rahasia123")
        // The new token arrives while the user from the line above is logged in.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-baru")
        // the next time home shows, it sends the stored token
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Polls the stub's loginUser record for 1001 until its registrationId equals the new
        // token.
        TestHost.waitUntil { server.findUser("loginUser", "1001")!!.get("registrationId").asString == "token-baru" }
    }
}
