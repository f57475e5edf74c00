/*
 * Tests the superior's My Team screen: the team's attendance for today, their pending requests, a
 * department filter, and one staff member's day on a map followed by tracking. setUp starts the
 * stub server and adds two attendance records dated today to its in-memory JSON data. The tests
 * change that data between refreshes to show that the screen reads it again. myTeam logs in as the
 * superior, opens the menu row and calls waitForTeam, which treats "fragment shown and spinner
 * off" as the moment the list has loaded. names flattens the loaded list into name-plus-status
 * strings so that one comparison checks both.
 */
package com.galvavan.pakuattendance

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.MyTeamFragment
import app.attendance.fragment.SumAttendDetailFragment
import app.attendance.fragment.TrackingFragment
import app.resource.ViewIds
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AttendanceServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MyTeamTest {

    private lateinit var server: AttendanceServer
    /**
     * Formatted once per instance with Locale.US so the digits match the server's date strings,
     * and the records below count as today's.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @Before
    fun setUp() {
        server = TestHost.start()
        // User 1001 has only a check-in, with an empty TimeOUT, while user 3001 has both a
        // check-in and a check-out.
        record(1001, 2, "$today 08:01:00", "")
        record(3001, 4, "$today 07:50:00", "$today 16:30:00")
    }

    @After
    fun tearDown() = server.stop()

    /** A record of the day that a staff member's check-in and check-out left. */
    private fun record(user: Int, status: Int, timeIn: String, timeOut: String) {
        val records = server.data.getAsJsonArray("attendance")
        records.add(JsonObject().apply {
            // Uid is the record's 1-based position, so the two setUp records get 1 and 2.
            addProperty("Uid", records.size() + 1); addProperty("UserId", user); addProperty("CreateDate", timeIn)
            addProperty("LastDate", timeIn); addProperty("TimeIN", timeIn); addProperty("TimeOUT", timeOut)
            // Every record carries the same coordinates and location label, and the map test
            // expects that label as the check-in place.
            addProperty("LatIn", "-6.2"); addProperty("LngIn", "106.8"); addProperty("LocIn", "Kantor Pusat")
            addProperty("Note", ""); addProperty("Status", status); addProperty("Url", "")
        })
    }

    /** My team, from the superior's home menu. */
    private fun myTeam(): FragmentActivity {
        val home = TestHost.loginAs("2001", "atasan456") as FragmentActivity
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.tim_saya))
        waitForTeam(home)
        return home
    }

    /**
     * Both conditions are needed: the fragment must be on screen and its refresh spinner must be
     * off before the list is read.
     */
    private fun waitForTeam(home: FragmentActivity) = TestHost.waitUntil {
        TestHost.shown<MyTeamFragment>(home) != null && !TestHost.view<SwipeRefreshLayout>(home, ViewIds.sr_myteam).isRefreshing
    }

    /**
     * The two !! make the test fail outright if the fragment or its list is missing, rather than
     * comparing against null.
     */
    private fun names(home: FragmentActivity) = TestHost.shown<MyTeamFragment>(home)!!.listMyTeam!!.map { "${it.employeeName} ${it.titleStatus}" }

    @Test
    fun myTeamTodayAndTheirWaitingRequestsAreListedAndRefresh() {
        val home = myTeam()
        // The order follows the two setUp records, and each entry pairs the employee name with the
        // fragment's title status.
        assertEquals(listOf("Budi Santoso Masuk", "Andi Wijaya Pulang"), names(home))
        assertEquals(listOf("Cuti Tahunan", "Izin Keluar Kantor"), TestHost.shown<MyTeamFragment>(home)!!.listIzin!!.map { it.izin })
        // The approval RecyclerView shows a row for each of the two pending requests listed above.
        assertEquals(2, TestHost.view<RecyclerView>(home, ViewIds.rv_myteam_approval).adapter!!.itemCount)

        // Moving the last record to a user outside the team changes only the server's data, so the
        // list still has two rows until pull-to-refresh reloads it.
        server.data.getAsJsonArray("attendance").last().asJsonObject.addProperty("UserId", 9999)
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_myteam))
        waitForTeam(home)
        assertEquals(listOf("Budi Santoso Masuk"), names(home))
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_myteam), "Budi Santoso")
        TestHost.waitUntil { TestHost.shown<SumAttendDetailFragment>(home) != null }
        // The detail of a record with no check-out shows the working label.
        assertEquals(home.getString(R.string.working), TestHost.view<TextView>(home, ViewIds.tv_detail_leave).text.toString())
    }

    @Test
    fun myTeamIsFilteredByDepartment() {
        val home = myTeam()
        TestHost.click(home, ViewIds.tv_myteam_department)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the second department (index 1) in the dialog's list, passing the row's view, its
        // position and an id equal to that position.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(1, null, dialog.listView), 1, 1)
        // The choice takes effect only on the positive button, and idling starts the reload before
        // waitForTeam polls.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForTeam(home)

        assertEquals("Operasional", TestHost.view<TextView>(home, ViewIds.tv_myteam_department).text.toString())
        // After the filter only the record of user 3001 remains.
        assertEquals(listOf("Andi Wijaya Pulang"), names(home))
    }

    @Test
    fun aStaffMembersDayShowsOnTheMapWithTheOfficeAreasAndTheirLocations() {
        val home = myTeam()
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_myteam), "Andi Wijaya")
        TestHost.waitUntil { TestHost.shown<SumAttendDetailFragment>(home) != null }
        val detail = TestHost.shown<SumAttendDetailFragment>(home)!!
        val map = (detail.childFragmentManager.findFragmentById(R.id.map_locating_inout) as SupportMapFragment).map
        // Exactly one circle is expected on the detail's map.
        assertEquals(1, map.circles.size)
        assertEquals("Kantor Pusat", TestHost.view<TextView>(home, ViewIds.tv_detail_in).text.toString())

        // The tracking point is added only after the detail has loaded, so the tracking screen has
        // to fetch it when it opens.
        server.data.getAsJsonArray("tracking").add(JsonObject().apply {
            addProperty("UserId", 3001); addProperty("last_check", "$today 10:15:00"); addProperty("address", "Pelabuhan Tanjung Priok")
        })
        // Fires the toolbar's tracking item as a tap on it would.
        TestHost.view<Toolbar>(home, ViewIds.toolbar).menu.performIdentifierAction(R.id.action_tracking, 0)
        TestHost.waitUntil { TestHost.shown<TrackingFragment>(home)?.trackingUsers?.isNotEmpty() == true }
        val seen = TestHost.shown<TrackingFragment>(home)!!.trackingUsers!!
        // Each response is read at its own index into data, so with a single response this reads
        // data[0].
        assertEquals(listOf("Pelabuhan Tanjung Priok"), seen.mapIndexed { i, response -> response.data[i].address })
    }
}
