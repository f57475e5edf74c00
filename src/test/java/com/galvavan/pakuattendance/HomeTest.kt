/*
 * Checks the home screen after a login against the stub server: the user's name, the check-in
 * button, the menu with its badge, the notifications, and where each entry leads. home() returns
 * only once notifications have loaded, because the screen fills from several requests that end at
 * different times. The menu's vehicle cost entry comes from its own server request, so tests that
 * need it wait for it separately. The last test makes only that request fail, to show that the
 * rest of the screen still fills.
 */
package com.galvavan.pakuattendance

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attendance.fragment.ApprovalSuperiorFragment
import app.attendance.fragment.MyTeamFragment
import app.attendance.fragment.ProfileFragment
import app.attendance.fragment.SummaryAttendFragment
import app.attendance.fragment.UserPermitListFragment
import app.attendance.fragment.UserSickListFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity
import com.galvavan.pakuattendance.ui.activity.CameraActivity
import com.galvavan.pakuattendance.ui.activity.LeaveActivity
import com.galvavan.pakuattendance.ui.activity.NotificationActivity
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeActivity
import com.galvavan.pakuattendance.ui.activity.VehicleCostActivity
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Started before each test and stopped after it; oneSourceFailingShowsItsError tells it to
     * fail one call before the screen opens.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun home(): FragmentActivity {
        val home = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        // Notifications are one of several sources filling the screen, and a non-empty list shows
        // at least that request has finished.
        TestHost.waitUntil { TestHost.view<RecyclerView>(home, ViewIds.rv_notification_home).adapter!!.itemCount > 0 }
        return home
    }

    private fun menuTitles(home: Activity): List<String> {
        val menu = TestHost.view<RecyclerView>(home, ViewIds.rv_home_menu)
        // Measuring and laying out at a fixed size creates the child views, so only entries that
        // fit the laid-out height are returned.
        menu.measure(0, 0)
        menu.layout(0, 0, 1080, 4000)
        return (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(ViewIds.tv_menu_title).text.toString() }
    }

    @Test
    fun dashboardShowsTheUsersDay() {
        val home = home()
        assertEquals("Budi Santoso", TestHost.view<TextView>(home, ViewIds.tv_home_name).text)
        // no record of today yet: the button checks in
        assertEquals(home.getString(R.string.check_in), TestHost.view<Button>(home, ViewIds.btn_home_checkinout).text)
        // one record of this month was never checked out: the history badge counts it
        val menu = TestHost.view<RecyclerView>(home, ViewIds.rv_home_menu)
        val history = (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.tv_menu_title).text == home.getString(R.string.history_attend) }
        // The badge of the history entry holds the count of unchecked-out records, shown as text.
        assertEquals("1", history.findViewById<TextView>(ViewIds.tv_badge_menu).text)
        // this user drives: the server's menu, answered on its own, adds the vehicle cost
        TestHost.waitUntil { menuTitles(home).contains(home.getString(R.string.vehicle_cost)) }
        // two notifications, one unread
        val notifications = TestHost.view<RecyclerView>(home, ViewIds.rv_notification_home)
        // The adapter count covers all notifications, while the toolbar badge below counts only
        // the unread ones.
        assertEquals(2, notifications.adapter!!.itemCount)
        notifications.measure(0, 0)
        notifications.layout(0, 0, 1080, 4000)
        assertEquals("Rapat bulanan", notifications.getChildAt(0).findViewById<TextView>(ViewIds.title_notification_home).text)
        val toolbar = TestHost.view<Toolbar>(home, ViewIds.toolbar_home)
        assertEquals("1", toolbar.menu.findItem(R.id.action_notification).actionView!!.findViewById<TextView>(ViewIds.menu_notif).text)
    }

    @Test
    fun eachMenuItemOpensItsScreen() {
        val home = home()
        // The loop below clicks the vehicle cost entry, which appears only once its separate
        // request has answered.
        TestHost.waitUntil { menuTitles(home).contains(home.getString(R.string.vehicle_cost)) }
        // Each menu title maps either to a Fragment class, which is expected inside home, or to an
        // Activity class, which is expected to be started.
        val screens: Map<Int, KClass<*>> = mapOf(
            R.string.history_attend to SummaryAttendFragment::class,
            R.string.persetujuan_izin to ApprovalSuperiorFragment::class,
            R.string.tim_saya to MyTeamFragment::class,
            R.string.permohonan_cuti to LeaveActivity::class,
            R.string.permohonan_izin to UserPermitListFragment::class,
            R.string.izin_sakit to UserSickListFragment::class,
            R.string.scan_qr to ScanQRCodeActivity::class,
            R.string.vehicle_service to VehicleServiceActivity::class,
            R.string.vehicle_cost to VehicleCostActivity::class,
            R.string.another_menu to AnotherMenuActivity::class,
            R.string.my_account to ProfileFragment::class
        )
        for ((title, screen) in screens) {
            TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(title))
            // Fragments are found in the fragment manager and popped afterwards, so the next click
            // starts from the home menu again.
            if (Fragment::class.java.isAssignableFrom(screen.java)) {
                assertTrue(screen.simpleName, home.supportFragmentManager.fragments.any { screen.isInstance(it) })
                home.supportFragmentManager.popBackStackImmediate()
            } else {
                // nextStartedActivity takes the start off the record, so each entry is checked
                // against its own start and not an earlier one.
                assertEquals(screen.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            }
        }
        TestHost.click(home, ViewIds.btn_home_checkinout)
        val camera = shadowOf(home).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        // The check-in button opens CameraActivity with type_camera set to 2, and the test pins
        // that value.
        assertEquals(2, camera.getIntExtra("type_camera", 0))
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_notification_home), "Jadwal libur nasional")
        assertEquals(NotificationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun oneSourceFailingShowsItsError() {
        // Only the menu request fails, so the name and the other sources must still fill in.
        server.fail("GET /MonitRest/index.php/v2/Profile/Menu")
        val home = home()
        // Waits for any toast at all, then checks that it is the error text, so a missing toast
        // fails with a clear message.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.error_aws), ShadowToast.getTextOfLatestToast())
        assertEquals("Budi Santoso", TestHost.view<TextView>(home, ViewIds.tv_home_name).text)
        // Vehicle cost is absent because only the failed menu request adds it.
        assertTrue(!menuTitles(home).contains(home.getString(R.string.vehicle_cost)))
    }
}
