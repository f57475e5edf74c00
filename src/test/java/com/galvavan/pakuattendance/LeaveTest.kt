/*
 * Covers leave requests: the two tabs of normal and other leave, the form for new requests, and a
 * request's detail screen where it is edited or cancelled. leave() opens the screen from home and
 * waits until both tabs have rows. open() starts the form or a detail screen from a tab, and
 * returnResult() waits for it to finish and hands its result back, so that the tab reloads. Tests
 * change the server's data directly, its requests, the user's leave allowance and the types of
 * other leave, and then assert on what the server stored or what the tabs show.
 */
package com.galvavan.pakuattendance

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.PermitLeaveSickAdapter
import app.attendance.fragment.AnotherLeaveFragment
import app.attendance.fragment.NormalLeaveFragment
import app.resource.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LeaveTest {

    /**
     * Started before each test and stopped after it; its data is read and also changed by the
     * tests to set up each case.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Leave requests, from the home menu. */
    private fun leave(): FragmentActivity {
        val home = TestHost.loginAs("1001", "rahasia123")
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.permohonan_cuti))
        val leave = TestHost.follow(home) as FragmentActivity
        // the tabs turn their spinners off before the first answers arrive, so the wait is also for their rows
        TestHost.waitUntil { listOf(tab<NormalLeaveFragment>(leave), tab<AnotherLeaveFragment>(leave)).all { loaded(it) && rows(it).isNotEmpty() } }
        return leave
    }

    /**
     * Reified so that the type check inside the lambda works, finding the tab's fragment by class
     * among the activity's fragments.
     */
    private inline fun <reified T : Fragment> tab(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.first { it is T }

    /**
     * The view is null until the tab has been created, so a tab counts as loaded only once it
     * exists and its spinner is off.
     */
    private fun loaded(tab: Fragment) =
        tab.view != null && !tab.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing

    private fun list(tab: Fragment) = tab.requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit)

    /** The dates and statuses that a tab's list shows. */
    private fun rows(tab: Fragment): List<String> =
        (list(tab).adapter as PermitLeaveSickAdapter).listModel.mapIndexed { i, row -> "${row.data[i].date} ${row.data[i].status}" }

    /** The tab's add button, or one of its rows, and the detail screen it opens. */
    private fun open(leave: Activity, tab: Fragment, row: String? = null): FragmentActivity {
        // A null row means the tab's add button opens an empty form; otherwise the row with that
        // date text opens its detail.
        if (row == null) tab.requireView().findViewById<View>(ViewIds.btn_addrequest).performClick()
        else TestHost.clickRow(list(tab), row)
        val detail = TestHost.follow(leave) as FragmentActivity
        // Runs the detail screen's posted start-up work before the caller reads its fields.
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }

    private fun text(screen: Activity, id: Int) = TestHost.view<TextView>(screen, id).text.toString()

    /** Hands the detail screen's result back to the leave screen. */
    private fun returnResult(leave: Activity, detail: Activity) {
        // Submitting or cancelling finishes the screen only after the server answers, so the
        // result is handed back after that.
        TestHost.waitUntil { detail.isFinishing }
        shadowOf(leave).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myRequestsAreListedInTheirTabsAndRefresh() {
        val leave = leave()
        val normal = tab<NormalLeaveFragment>(leave)
        assertEquals(listOf("2026-12-10 NEW", "2026-11-02 LEAVE APPROVED"), rows(normal))
        assertEquals(listOf("2026-12-11 NEW"), rows(tab<AnotherLeaveFragment>(leave)))

        // The stored request is changed on the server between loads, so the refreshed list must
        // reflect the server's data rather than a kept copy.
        TestHost.request(server, "2").addProperty("status", "LEAVE APPROVED")
        TestHost.pullToRefresh(normal.requireView().findViewById(ViewIds.sr_userpermit))
        TestHost.waitUntil { loaded(normal) }
        assertEquals(listOf("2026-12-10 LEAVE APPROVED", "2026-11-02 LEAVE APPROVED"), rows(normal))
    }

    @Test
    fun annualLeaveIsRequestedAndListed() {
        val leave = leave()
        val normal = tab<NormalLeaveFragment>(leave)
        val form = open(leave, normal)
        // The form fills its balance from the server, and picking days before it arrives would be
        // checked against no balance.
        TestHost.waitUntil { text(form, ViewIds.tv_leave_earned) == "7 Hari" }
        TestHost.pickDays(form, ViewIds.et_leave_datein, TestHost.day(5), TestHost.day(6))
        TestHost.type(form, ViewIds.et_leave_reason, "Acara keluarga")
        // Typing "andi" as the search narrows the choices before the substitute is picked.
        TestHost.choose(form, ViewIds.et_leave_subtitute, "Andi Wijaya", search = "andi")
        assertTrue(text(form, ViewIds.et_leave_subtitute).startsWith("Andi Wijaya"))
        TestHost.click(form, ViewIds.btn_submit_leave)
        returnResult(leave, form)

        val sent = server.data.getAsJsonArray("requests").last().asJsonObject
        // The two picked days reach the server as ISO dates, in the order they were picked.
        assertEquals(listOf(TestHost.iso(TestHost.day(5)), TestHost.iso(TestHost.day(6))), sent.getAsJsonArray("dates").map { it.asString })
        assertEquals("NEW", sent.get("status").asString)
        assertEquals("3001", sent.get("substituteId").asString)
        // The new request appears as a third row only after the reload that the returned result
        // causes.
        TestHost.waitUntil { loaded(tab<NormalLeaveFragment>(leave)) && rows(tab<NormalLeaveFragment>(leave)).size == 3 }
    }

    @Test
    fun aNewRequestIsEditedFromItsDetail() {
        val leave = leave()
        // Kept to show that editing changes the existing request without adding one.
        val requests = server.data.getAsJsonArray("requests").size()
        // Lowering the allowance to 6 makes the form show 1 day left before the request's own days
        // are counted back.
        server.findUser("loginUser", "1001").addProperty("leaveAllowance", 6)
        val detail = open(leave, tab<NormalLeaveFragment>(leave), "2026-12-10")
        TestHost.waitUntil { text(detail, ViewIds.et_leave_reason) == "Liburan keluarga" }
        TestHost.click(detail, ViewIds.btn_edit_detail)
        TestHost.waitUntil { text(detail, ViewIds.tv_leave_earned) == "1 Hari" }
        // one of the request's two days moved: its own days count back into the balance
        val december = { day: Int -> Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, day) } }
        TestHost.pickDays(detail, ViewIds.et_leave_datein, december(29), december(30))
        TestHost.type(detail, ViewIds.et_leave_reason, "Liburan ke Bali")
        TestHost.click(detail, ViewIds.btn_submit_leave)
        returnResult(leave, detail)

        assertEquals("Liburan ke Bali", TestHost.request(server, "2").get("reason").asString)
        assertEquals(listOf("2026-12-28", "2026-12-30"), TestHost.request(server, "2").getAsJsonArray("dates").map { it.asString })
        // The edit updates request 2 in place, so the number of requests is unchanged.
        assertEquals(requests, server.data.getAsJsonArray("requests").size())
    }

    @Test
    fun aNewRequestIsCancelledFromItsDetail() {
        val leave = leave()
        val detail = open(leave, tab<NormalLeaveFragment>(leave), "2026-12-10")
        TestHost.waitUntil { text(detail, ViewIds.tv_userleave_status) == "NEW" }
        TestHost.click(detail, ViewIds.btn_delete_detail)
        // The cancellation asks for confirmation, and only the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server's status is checked before the result is handed back, so the reloaded tab can
        // show CANCEL.
        TestHost.waitUntil { TestHost.request(server, "2").get("status").asString == "CANCEL" }
        returnResult(leave, detail)
        assertEquals("Permohonan dibatalkan", ShadowToast.getTextOfLatestToast())
        TestHost.waitUntil { loaded(tab<NormalLeaveFragment>(leave)) && "2026-12-10 CANCEL" in rows(tab<NormalLeaveFragment>(leave)) }
    }

    @Test
    fun daysBeyondTheBalanceOrTooSoonAreNotTaken() {
        val leave = leave()
        server.findUser("loginUser", "1001").addProperty("leaveAllowance", 6)
        val form = open(leave, tab<NormalLeaveFragment>(leave))
        // With an allowance of 6 the balance is 1 day, less than the two days picked next.
        TestHost.waitUntil { text(form, ViewIds.tv_leave_earned) == "1 Hari" }

        TestHost.pickDays(form, ViewIds.et_leave_datein, TestHost.day(5), TestHost.day(6))
        assertEquals("Sisa cuti Anda tidak mencukupi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Days over the balance are refused with the alert and the field is left empty.
        assertEquals("", text(form, ViewIds.et_leave_datein))

        TestHost.pickDays(form, ViewIds.et_leave_datein, TestHost.day(1), TestHost.day(5))
        // Picking day 1 and day 5 keeps only day 5, shown as dd-MM-yyyy.
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(TestHost.day(5).time), text(form, ViewIds.et_leave_datein))

        // An allowance of 5 leaves 0 days, so the alert shows as soon as the form opens, before
        // any days are picked.
        server.findUser("loginUser", "1001").addProperty("leaveAllowance", 5)
        val none = open(leave, tab<NormalLeaveFragment>(leave))
        TestHost.waitUntil { text(none, ViewIds.tv_leave_earned) == "0 Hari" }
        assertEquals("Sisa cuti Anda tidak mencukupi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun otherLeaveIsRequestedThenEditedFromItsDetail() {
        val leave = leave()
        val other = tab<AnotherLeaveFragment>(leave)
        val form = open(leave, other)
        TestHost.choose(form, ViewIds.et_leave_type, "Cuti Menikah")
        TestHost.pickDays(form, ViewIds.tv_leave_other_startdate, TestHost.day(3), TestHost.day(4))
        TestHost.choose(form, ViewIds.et_leave_other_subtitute, "Andi Wijaya")
        TestHost.click(form, ViewIds.btn_submit_leave_other)
        returnResult(leave, form)
        val sent = server.data.getAsJsonArray("requests").last().asJsonObject
        // The form sends kind, typeId and qty, read here as strings for a two-day request of the
        // chosen type.
        assertEquals(listOf("otherleave", "1", "2"), listOf("kind", "typeId", "qty").map { sent.get(it).asString })

        val detail = open(leave, other, "2026-12-11")
        TestHost.waitUntil { text(detail, ViewIds.et_type_leave_another_leave_detail).isNotEmpty() }
        TestHost.click(detail, ViewIds.btn_delete_detail)
        // Other leave cannot be cancelled from its detail; the delete button only shows this
        // message.
        assertEquals("Untuk membatalkan cuti ini harap hubungi HRD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // a month type of two months, not three
        server.data.getAsJsonArray("otherLeaveTypes")[1].asJsonObject.addProperty("qty_day_oleave", "2")
        TestHost.click(detail, ViewIds.btn_edit_detail)
        TestHost.choose(detail, ViewIds.et_leave_type, "Cuti Melahirkan")
        TestHost.pickDays(detail, ViewIds.tv_leave_other_startdate, TestHost.day(7))
        TestHost.choose(detail, ViewIds.et_leave_other_subtitute, "Andi Wijaya")
        TestHost.click(detail, ViewIds.btn_submit_leave_other)
        TestHost.waitUntil { TestHost.request(server, "3").get("typeId").asString == "2" }
        // The expected quantity is the number of days from day 7 to two months later, measured in
        // whole days of 86,400,000 ms.
        val end = TestHost.day(7).apply { add(Calendar.MONTH, 2) }
        // Math.round absorbs a day that is an hour short or long across a clock change, so 61 days
        // minus one hour still gives "61".
        assertEquals(Math.round((end.timeInMillis - TestHost.day(7).timeInMillis) / 86_400_000.0).toString(), TestHost.request(server, "3").get("qty").asString)
    }
}
