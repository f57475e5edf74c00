/*
 * These are end-to-end tests of the superior's approval flow, run on the JVM under Robolectric
 * against a stub server that TestHost starts fresh for each test. Each test logs in as the
 * superior, opens the waiting list, opens one request by its date and presses approve, acknowledge
 * or disapprove. It then checks the list count and the status the server stored. Between
 * decisions, a test edits the same request on the server and pulls to refresh, so that request
 * comes back into the list and its acknowledge flag changes which buttons appear.
 */
package com.galvavan.pakuattendance

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.PermitListAdapter
import app.attendance.fragment.ApprovalLeaveDetailFragment
import app.attendance.fragment.ApprovalPermitDetailFragment
import app.attendance.fragment.ApprovalSickDetailFragment
import app.attendance.fragment.ApprovalSuperiorFragment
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
import stubserver.AttendanceServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ApprovalTest {

    /**
     * Each test gets a new server, so one test's changes to stored requests never reach the next
     * test.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /** The requests waiting for the superior's decision, from the superior's home menu. */
    private fun approvals(): FragmentActivity {
        val home = TestHost.loginAs("2001", "atasan456") as FragmentActivity
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.persetujuan_izin))
        waitForList(home)
        return home
    }

    /**
     * The list is ready only when the fragment is shown and its refresh has ended, so rows counts
     * loaded data and not the empty state.
     */
    private fun waitForList(home: FragmentActivity) =
        TestHost.waitUntil { TestHost.shown<ApprovalSuperiorFragment>(home) != null && !TestHost.view<SwipeRefreshLayout>(home, ViewIds.sr_approval).isRefreshing }

    /**
     * This counts the adapter's items, not the rows laid out on screen.
     */
    private fun rows(home: FragmentActivity) = TestHost.view<RecyclerView>(home, ViewIds.rv_approval).adapter!!.itemCount

    /** Opens the request of that date and waits until its buttons show. */
    private inline fun <reified T : Fragment> open(home: FragmentActivity, date: String, button: Int) {
        // The row is picked by the text it shows. The wait is for the button the test will press,
        // because which buttons a detail screen shows depends on the request.
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_approval), date)
        TestHost.waitUntil { TestHost.shown<T>(home) != null && TestHost.view<View>(home, button).isShown }
    }

    /** A decision, and the list it returns to with one request fewer. */
    private fun decide(home: FragmentActivity, button: Int, waitingBefore: Int) {
        // the message of an earlier decision times out first, so that only this one's can show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The click runs only after the earlier message has timed out.
        TestHost.click(home, button)
        waitForList(home)
        // the clock moves while waiting: a message that an earlier test left showing must slide away first
        TestHost.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rows(home) == waitingBefore - 1 && shows(home, "Keputusan tersimpan") }
    }

    /** Types the reason into the disapprove dialog and sends it. */
    private fun disapprove(home: FragmentActivity, reason: String) {
        TestHost.click(home, ViewIds.btn_approval_disaprove)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Searches the dialog's view tree depth-first and returns the first EditText it finds.
        fun field(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(dialog.window!!.decorView)!!.setText(reason)
        // Idling the main looper runs the work that the click posted, including the check of the
        // reason.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(home: FragmentActivity, text: String): Boolean {
        val shown = ArrayList<View>()
        // findViewsWithText collects views that contain the text, ignoring case, anywhere in the
        // window.
        home.window.decorView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT)
        return shown.isNotEmpty()
    }

    @Test
    fun myStaffsWaitingRequestsAreListedAndRefresh() {
        val home = approvals()
        // The superior starts with three requests waiting.
        assertEquals(3, rows(home))

        // A request that is no longer waiting drops out of the list once it is refreshed, so the
        // count goes from 3 to 2.
        TestHost.request(server, "2").addProperty("status", "LEAVE APPROVED")
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_approval))
        TestHost.waitUntil { rows(home) == 2 }

        // back home, the menu's badge counts what the list serves
        home.supportFragmentManager.popBackStackImmediate()
        val menu = TestHost.view<RecyclerView>(home, ViewIds.rv_home_menu)
        TestHost.waitUntil {
            // The menu is measured and laid out by hand so that the RecyclerView creates its rows
            // and the badge text can be read.
            menu.measure(0, 0)
            menu.layout(0, 0, 1080, 4000)
            (0 until menu.childCount).map { menu.getChildAt(it) }.any {
                it.findViewById<TextView>(ViewIds.tv_menu_title).text == home.getString(R.string.persetujuan_izin) &&
                    it.findViewById<TextView>(ViewIds.tv_badge_menu).text == "2"
            }
        }
    }

    @Test
    fun aPermitIsApprovedAndItsRequesterSeesIt() {
        val home = approvals()
        open<ApprovalPermitDetailFragment>(home, "2026-12-09", ViewIds.btn_approval_approve)
        decide(home, ViewIds.btn_approval_approve, 3)
        // Request 4 on the server is the permit that was opened by its date.
        assertEquals("APPROVED", TestHost.request(server, "4").get("status").asString)

        // Logging in as the requester checks the same decision from the other side, in their own
        // permit list.
        val requester = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        TestHost.clickRow(TestHost.view(requester, ViewIds.rv_home_menu), requester.getString(R.string.permohonan_izin))
        TestHost.waitUntil {
            val list = requester.findViewById<RecyclerView>(ViewIds.rv_list_permit)?.adapter as PermitListAdapter?
            list != null && list.listModel.isNotEmpty() && list.listModel[0].data[0].status == "APPROVED"
        }
    }

    @Test
    fun aPermitIsAcknowledged() {
        // The acknowledge flag is set before the list loads, so the detail screen shows the
        // acknowledge button.
        TestHost.request(server, "4").addProperty("acknowledge", true)
        val home = approvals()
        open<ApprovalPermitDetailFragment>(home, "2026-12-09", ViewIds.btn_approval_ack)
        decide(home, ViewIds.btn_approval_ack, 3)
        assertEquals("ACKNOWLEDGE", TestHost.request(server, "4").get("status").asString)
    }

    @Test
    fun aPermitIsDisapprovedOnlyWithAReason() {
        val home = approvals()
        open<ApprovalPermitDetailFragment>(home, "2026-12-09", ViewIds.btn_approval_disaprove)
        // An empty reason is refused: the message asks for one and the status stays NEW.
        disapprove(home, "")
        assertTrue(shows(home, home.getString(R.string.must_filled_reason)))
        assertEquals("NEW", TestHost.request(server, "4").get("status").asString)

        disapprove(home, "Jadwal rapat penting")
        waitForList(home)
        // With a reason, the request leaves the list and the reason is stored with the decision.
        TestHost.waitUntil { rows(home) == 2 }
        assertEquals(listOf("DISAPPROVE", "Jadwal rapat penting"), listOf("status", "decisionReason").map { TestHost.request(server, "4").get(it).asString })
    }

    @Test
    fun aSickLeaveIsApprovedAcknowledgedOrDisapproved() {
        val home = approvals()
        open<ApprovalSickDetailFragment>(home, "2026-12-07", ViewIds.btn_approval_approve)
        decide(home, ViewIds.btn_approval_approve, 3)
        assertEquals("APPROVED", TestHost.request(server, "5").get("status").asString)

        TestHost.request(server, "5").addProperty("status", "NEW")
        TestHost.request(server, "5").addProperty("acknowledge", true)
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_approval))
        TestHost.waitUntil { rows(home) == 3 }
        open<ApprovalSickDetailFragment>(home, "2026-12-07", ViewIds.btn_approval_ack)
        decide(home, ViewIds.btn_approval_ack, 3)
        assertEquals("ACKNOWLEDGE", TestHost.request(server, "5").get("status").asString)

        TestHost.request(server, "5").addProperty("status", "NEW")
        TestHost.request(server, "5").addProperty("acknowledge", false)
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_approval))
        TestHost.waitUntil { rows(home) == 3 }
        open<ApprovalSickDetailFragment>(home, "2026-12-07", ViewIds.btn_approval_disaprove)
        decide(home, ViewIds.btn_approval_disaprove, 3)
        assertEquals("DISAPPROVE", TestHost.request(server, "5").get("status").asString)
    }

    @Test
    fun aLeaveIsApprovedAcknowledgedOrDisapprovedWithAReason() {
        val home = approvals()
        open<ApprovalLeaveDetailFragment>(home, "2026-12-10", ViewIds.btn_approval_approve)
        decide(home, ViewIds.btn_approval_approve, 3)
        assertEquals("LEAVE APPROVED", TestHost.request(server, "2").get("status").asString)

        TestHost.request(server, "2").addProperty("status", "NEW")
        TestHost.request(server, "2").addProperty("acknowledge", true)
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_approval))
        TestHost.waitUntil { rows(home) == 3 }
        open<ApprovalLeaveDetailFragment>(home, "2026-12-10", ViewIds.btn_approval_ack)
        decide(home, ViewIds.btn_approval_ack, 3)
        // Acknowledging a leave stores "NEED APPROVAL", whereas a permit or a sick leave stores
        // "ACKNOWLEDGE".
        assertEquals("NEED APPROVAL", TestHost.request(server, "2").get("status").asString)

        TestHost.request(server, "2").addProperty("status", "NEW")
        TestHost.request(server, "2").addProperty("acknowledge", false)
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_approval))
        TestHost.waitUntil { rows(home) == 3 }
        open<ApprovalLeaveDetailFragment>(home, "2026-12-10", ViewIds.btn_approval_disaprove)
        // A disapproved leave needs a reason, like a permit, but it stores "DISAPPROVED" where a
        // permit stores "DISAPPROVE".
        disapprove(home, "")
        assertTrue(shows(home, home.getString(R.string.must_filled_reason)))
        disapprove(home, "Tim sedang kekurangan orang")
        waitForList(home)
        TestHost.waitUntil { rows(home) == 2 }
        assertEquals(listOf("DISAPPROVED", "Tim sedang kekurangan orang"), listOf("status", "decisionReason").map { TestHost.request(server, "2").get(it).asString })
    }
}
