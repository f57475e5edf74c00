/*
 * Drives attendance history on the home screen through its fragments: the summary for a chosen
 * month, a day's list of records, and one record's detail with its times, map markers and photos.
 * history() logs in, opens the history menu and applies a month through pickPeriod(), which sets
 * the fragment's period dialog and confirms it. day() builds on that by clicking a summary row and
 * waiting for the day fragment. Each wait polls the screen, because every list loads from the stub
 * server asynchronously. The last test calls the duration formatter directly.
 */
package com.galvavan.pakuattendance

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.dialog.ImageFullDialog
import app.attendance.fragment.SumAttendDetailFragment
import app.attendance.fragment.SumAttendListFragment
import app.attendance.fragment.SummaryAttendFragment
import app.cache.TimeDateUtil
import app.resource.ViewIds
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Started in setUp and stopped in tearDown; tests read its url() to build expected photo
     * addresses.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun text(activity: FragmentActivity, id: Int) = TestHost.view<TextView>(activity, id).text.toString()

    private fun rows(activity: FragmentActivity) = TestHost.view<RecyclerView>(activity, ViewIds.rv_listattend)

    /** History from the home menu, then the month picked in its period dialog (month 0 = January). */
    private fun history(month: Int, year: Int): FragmentActivity {
        val home = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.history_attend))
        pickPeriod(home, month, year)
        return home
    }

    private fun pickPeriod(home: FragmentActivity, month: Int, year: Int) {
        TestHost.click(home, ViewIds.tv_period_month)
        // periodPicker is only non-null once the period text has been clicked, hence the click on
        // the line before; the fragment is found by type among the home screen's fragments.
        val picker = (home.supportFragmentManager.fragments.first { it is SummaryAttendFragment } as SummaryAttendFragment).periodPicker!!
        // Month values start at 0, so 11 selects December and 10 selects November.
        picker.monthPicker.value = month
        picker.yearPicker.value = year
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the reload posted by the positive button, so the waits that follow see the new
        // period's request.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMonthListsItsDaysAndAnotherMonthNone() {
        val home = history(11, 2026)
        // The day count text changes only after the month's records arrive, so it is the signal
        // that loading has ended.
        TestHost.waitUntil { text(home, ViewIds.tv_conuntday) == "2 hari" }
        assertEquals("Desember 2026", text(home, ViewIds.tv_period_month))
        assertEquals(View.GONE, TestHost.view<View>(home, ViewIds.tv_no_data).visibility)

        // Picking a month with no records shows 0 days and the empty-state view, so the same
        // screen covers both cases.
        pickPeriod(home, 10, 2026)
        TestHost.waitUntil { text(home, ViewIds.tv_conuntday) == "0 hari" }
        assertEquals(View.VISIBLE, TestHost.view<View>(home, ViewIds.tv_no_data).visibility)
    }

    /** The day's list of the summary row of [date]. */
    private fun day(date: String): FragmentActivity {
        val home = history(11, 2026)
        // Both summary rows must be present before clickRow searches them for the date text.
        TestHost.waitUntil { rows(home).adapter!!.itemCount == 2 }
        TestHost.clickRow(rows(home), date)
        // rows() looks up the same list id that the day fragment shows, so the wait also requires
        // that fragment, so that a count of 1 is not read from the summary list.
        TestHost.waitUntil { home.supportFragmentManager.fragments.any { it is SumAttendListFragment } && rows(home).adapter!!.itemCount == 1 }
        return home
    }

    @Test
    fun aDayListsItsRecordsAgainOnRefresh() {
        val home = day("2026-12-02")
        val refresh = TestHost.view<SwipeRefreshLayout>(home, ViewIds.sr_listattend)
        TestHost.pullToRefresh(refresh)
        // Checked right after the pull: the spinner is on while the reload is in flight and turns
        // off only when it ends.
        assertEquals(true, refresh.isRefreshing)
        TestHost.waitUntil { !refresh.isRefreshing }
        assertEquals(1, rows(home).adapter!!.itemCount)
    }

    @Test
    fun aRecordShowsItsTimesAndOpensEachPhoto() {
        val home = day("2026-12-01")
        // A fixed measure and layout make the RecyclerView create child views; without them
        // getChildAt(0) returns null and there is no row to click.
        rows(home).measure(0, 0)
        rows(home).layout(0, 0, 1080, 4000)
        rows(home).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("07:55", text(home, ViewIds.tv_detail_arrive))
        assertEquals("17:05", text(home, ViewIds.tv_detail_leave))
        assertEquals("Rapat pagi", text(home, ViewIds.tv_detail_notes))
        val detail = home.supportFragmentManager.fragments.first { it is SumAttendDetailFragment }
        // The detail fragment hosts the map as a child fragment, so it is found through
        // childFragmentManager rather than through the activity's manager.
        val map = (detail.childFragmentManager.findFragmentById(R.id.map_locating_inout) as SupportMapFragment).map
        // Markers are compared in order: the check-in marker first, then the check-out marker.
        assertEquals(listOf(home.getString(R.string.positioncheckin), home.getString(R.string.positioncheckout)), map.markers.map { it.title })
        assertEquals(LatLng(-6.2, 106.8), map.markers[0].position)

        // The toolbar item is triggered through the menu itself, so its handler runs as if it had
        // been tapped before the photo views are clicked.
        TestHost.view<Toolbar>(home, ViewIds.toolbar).menu.performIdentifierAction(R.id.action_profile, 0)
        shadowOf(Looper.getMainLooper()).idle()
        for ((image, photo) in listOf(ViewIds.iv_image_in to "/foto/1-masuk.jpg", ViewIds.iv_image_out to "/foto/1-pulang.jpg")) {
            TestHost.click(home, image)
            // Each photo click adds another dialog, so the last one found belongs to the click
            // just made.
            val dialog = home.supportFragmentManager.fragments.last { it is ImageFullDialog }
            // The dialog receives the full photo address: the server's URL followed by the
            // record's photo path.
            assertEquals(server.url() + photo, dialog.requireArguments().getString("detail_photo"))
        }
    }

    @Test
    fun aRecordNotCheckedOutShowsWorking() {
        val home = day("2026-12-02")
        rows(home).measure(0, 0)
        rows(home).layout(0, 0, 1080, 4000)
        rows(home).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(R.string.working), text(home, ViewIds.tv_detail_leave))
    }

    @Test
    fun aDurationShowsWhatIsLeftAfterWholeMonthsAndYears() {
        // The 45-day case yields 15 days after one month, so a month counts as 30 days here, and
        // the 400-day case shows that the days are left out once there is a year.
        val start = TimeDateUtil.parseTimestamp("2025-01-01 08:00:00")
        // 45 days, then 400 days
        assertEquals("1 bulan 15 hari", TimeDateUtil.timeAgo(start, TimeDateUtil.parseTimestamp("2025-02-15 12:00:00")))
        assertEquals("1 tahun 1 bulan", TimeDateUtil.timeAgo(start, TimeDateUtil.parseTimestamp("2026-02-05 12:00:00")))
    }
}
