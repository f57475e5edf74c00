/*
 * Tests the sick-leave screens, which are fragments inside the home activity: the list, the add
 * form, and the detail with its medical document. sickLeaves signs in and opens the list. detail
 * opens the row of a fixed date and waits for its three lookups. Each test then acts on the screen
 * and checks what the server stored in its requests array, found by id through TestHost.request.
 * rows reads the PermitListAdapter's model instead of drawn rows, so list checks need no layout.
 */
package com.galvavan.pakuattendance

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.PermitListAdapter
import app.attendance.dialog.ImageFullDialog
import app.attendance.fragment.UserSickAddFragment
import app.attendance.fragment.UserSickDetailFragment
import app.attendance.fragment.UserSickListFragment
import app.resource.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.AttendanceServer
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class SickTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /** My sick leaves, from the home menu. */
    private fun sickLeaves(): FragmentActivity {
        // The cast is needed because the list, detail and add screens are fragments shown inside
        // home.
        val home = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.izin_sakit))
        // the list turns its spinner off before the first answer arrives, so the wait is also for its rows
        TestHost.waitUntil { TestHost.shown<UserSickListFragment>(home) != null && rows(home).isNotEmpty() }
        return home
    }

    /**
     * Waits for the list fragment to be resumed again and its SwipeRefreshLayout to stop
     * refreshing, which marks a submit that has returned to a loaded list.
     */
    private fun waitForList(home: FragmentActivity) =
        TestHost.waitUntil { TestHost.shown<UserSickListFragment>(home) != null && !TestHost.view<SwipeRefreshLayout>(home, ViewIds.sr_userpermit).isRefreshing }

    /**
     * Maps each model entry to its date and status, taken from the entry's data at the same index,
     * into the strings that the tests compare.
     */
    private fun rows(home: FragmentActivity): List<String> {
        val adapter = TestHost.view<RecyclerView>(home, ViewIds.rv_list_permit).adapter as PermitListAdapter
        return adapter.listModel.mapIndexed { i, row -> "${row.data[i].date} ${row.data[i].status}" }
    }

    private fun text(home: FragmentActivity, id: Int) = TestHost.view<TextView>(home, id).text.toString()

    /** The sick leave's row, then its detail once the type, disease and its detail are named. */
    private fun detail(home: FragmentActivity) {
        // clickRow finds the row by its date text; the wait then holds until the detail fragment's
        // sickData, permitData and sickNameData are all set.
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_list_permit), "2026-12-07")
        TestHost.waitUntil { TestHost.shown<UserSickDetailFragment>(home)?.run { sickData != null && permitData != null && sickNameData != null } == true }
    }

    @Test
    fun mySickLeavesAreListedAndRefresh() {
        val home = sickLeaves()
        assertEquals(listOf("2026-12-07 NEW"), rows(home))

        // Changing request 5 on the server and then refreshing must bring the new status into the
        // list.
        TestHost.request(server, "5").addProperty("status", "APPROVED")
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_userpermit))
        TestHost.waitUntil { rows(home) == listOf("2026-12-07 APPROVED") }
    }

    @Test
    fun aSickLeaveIsRequestedAndListed() {
        val home = sickLeaves()
        TestHost.click(home, ViewIds.btn_addrequest)
        // Choosing waits until the form's disease names have loaded.
        TestHost.waitUntil { TestHost.shown<UserSickAddFragment>(home)?.sickDiseaseNames?.isNotEmpty() == true }
        TestHost.choose(home, ViewIds.et_sick_type, "Sakit tanpa surat dokter")
        TestHost.choose(home, ViewIds.et_sick_name, "Gangguan pencernaan")
        // The disease's detail list is awaited after the disease is chosen and before a detail is
        // picked from it.
        TestHost.waitUntil { TestHost.shown<UserSickAddFragment>(home)!!.sickDiseases!!.isNotEmpty() }
        TestHost.choose(home, ViewIds.et_sick_detail, "Maag")
        // Picks today in the date picker; the request's first date is later compared with today's
        // ISO form.
        TestHost.pickDays(home, ViewIds.et_date_sick, TestHost.day(0))
        TestHost.type(home, ViewIds.et_sick_note, "Kontrol ke klinik")
        TestHost.click(home, ViewIds.btn_sick_submit)
        waitForList(home)
        // The new request must add a second row to the list.
        TestHost.waitUntil { rows(home).size == 2 }

        // The last entry in the server's requests is the one just sent.
        val sent = server.data.getAsJsonArray("requests").last().asJsonObject
        assertEquals(listOf("sick", "2", "2", "21", "Kontrol ke klinik"),
            listOf("kind", "typeId", "diseaseId", "diseaseDetailId", "note").map { sent.get(it).asString })
        assertEquals(TestHost.iso(TestHost.day(0)), sent.getAsJsonArray("dates")[0].asString)
    }

    @Test
    fun aNewSickLeaveShowsItsDetailAndIsEdited() {
        val home = sickLeaves()
        detail(home)
        // The detail must show the status, the disease, its detail and the day count.
        assertEquals(listOf("NEW", "Demam", "Tifus", "2 Hari"),
            listOf(ViewIds.tv_usersick_status, ViewIds.et_sick_name, ViewIds.et_sick_detail, ViewIds.et_sick_sum).map { text(home, it) })
        TestHost.click(home, ViewIds.btn_edit_detail)
        TestHost.waitUntil { TestHost.shown<UserSickAddFragment>(home) != null }
        // Editing opens the add form prefilled with the sick type.
        assertEquals("Sakit dengan surat dokter", text(home, ViewIds.et_sick_type))
        TestHost.type(home, ViewIds.et_sick_note, "Istirahat total")
        TestHost.click(home, ViewIds.btn_sick_submit)
        waitForList(home)

        // After the edit, request 5 on the server must carry the typed note and diseaseDetailId
        // 12.
        assertEquals(listOf("Istirahat total", "12"), listOf("note", "diseaseDetailId").map { TestHost.request(server, "5").get(it).asString })
    }

    @Test
    fun aNewSickLeaveIsCancelledFromItsDetail() {
        val home = sickLeaves()
        detail(home)
        TestHost.click(home, ViewIds.btn_delete_detail)
        // Confirming the cancel dialog returns to the list, where the row's status must read
        // CANCEL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitUntil { TestHost.shown<UserSickListFragment>(home) != null && rows(home) == listOf("2026-12-07 CANCEL") }
    }

    @Test
    fun aMedicalDocumentNeedsItsDiagnosisThenShowsFullScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = sickLeaves()
        detail(home)
        TestHost.click(home, ViewIds.tv_add_attachment_sick_document)
        TestHost.click(home, ViewIds.btn_select_sick_document)
        // The source chooser is an AlertDialog list. Position 1 is clicked, and the activity it
        // starts is then answered as a gallery pick.
        val sources = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        sources.performItemClick(sources.adapter.getView(1, null, sources), 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The intent that was started for a result is kept, so that the result can be matched to
        // it.
        val gallery = shadowOf(home).nextStartedActivityForResult.intent
        val picture = TestHost.picture()
        val chosen = Uri.parse("content://gallery/images/9")
        // Reading the chosen content URI returns the JPEG bytes from TestHost.picture.
        shadowOf(home.contentResolver).registerInputStreamSupplier(chosen) { ByteArrayInputStream(picture) }
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(chosen))
        // The idle runs the app's handling of the returned picture before the upload.
        shadowOf(Looper.getMainLooper()).idle()

        TestHost.click(home, ViewIds.btn_upload_sick_document)
        // Uploading without notes must first show the diagnosis prompt.
        assertEquals("Tuliskan diagnosa penyakit anda", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        TestHost.type(home, ViewIds.et_notes_sick_document, "Demam tinggi")
        // With notes typed, the upload asks for confirmation, and its positive button sends the
        // document.
        TestHost.click(home, ViewIds.btn_upload_sick_document)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends when the detail's fileChange is back to 0 after the upload.
        TestHost.waitUntil { TestHost.shown<UserSickDetailFragment>(home)?.sickDetail?.fileChange == 0 }

        assertEquals("Demam tinggi", TestHost.request(server, "5").get("diagnosis").asString)
        // server.files is keyed by the request's document name and must hold non-empty bytes.
        assertTrue(server.files[TestHost.request(server, "5").get("document").asString]!!.isNotEmpty())
        TestHost.click(home, ViewIds.cv_sick_document_detail)
        // Tapping the document card must open exactly one ImageFullDialog, whose detail_photo
        // argument is the server URL plus the stored document path.
        val full = home.supportFragmentManager.fragments.filterIsInstance<ImageFullDialog>().single()
        assertEquals(server.url() + "/" + TestHost.request(server, "5").get("document").asString, full.requireArguments().getString("detail_photo"))
    }
}
