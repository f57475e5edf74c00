/*
 * Exercises the user's permit requests: listing and refreshing, creating one with an attachment,
 * the attachment size limit, editing, opening the attachment and cancelling. Each test starts its
 * own stub server, logs in through permits() and waits until the list has rows. Helpers drive the
 * pickers the form opens: attach for the file chooser and setTime for the time dialogs, and each
 * ends by idling the main looper so the choice is applied. The server keeps requests as JSON and
 * uploaded bytes in a files map. Tests change a request through TestHost.request before a refresh
 * and read what the app sent afterwards. rows joins each row's date and status so that one list
 * comparison checks both.
 */
package com.galvavan.pakuattendance

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.PermitListAdapter
import app.attendance.dialog.DocumentViewDialog
import app.attendance.fragment.UserPermitAddFragment
import app.attendance.fragment.UserPermitDetailFragment
import app.attendance.fragment.UserPermitListFragment
import app.resource.ViewIds
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.AttendanceServer
import java.io.File
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class PermitTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /** My permits, from the home menu. */
    private fun permits(): FragmentActivity {
        val home = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.permohonan_izin))
        // the list turns its spinner off before the answer arrives, so the wait is for the answer's rows
        TestHost.waitUntil { TestHost.shown<UserPermitListFragment>(home) != null && rows(home).isNotEmpty() }
        return home
    }

    private fun rows(home: FragmentActivity): List<String> {
        val adapter = TestHost.view<RecyclerView>(home, ViewIds.rv_list_permit).adapter as PermitListAdapter
        // Each row is read from data at its own index, so the first row reads data[0] and gives a
        // "date status" string.
        return adapter.listModel.mapIndexed { i, row -> "${row.data[i].date} ${row.data[i].status}" }
    }

    private fun text(home: FragmentActivity, id: Int) = TestHost.view<TextView>(home, id).text.toString()

    /** A file of this size that the user keeps on the device's storage. */
    private fun storedFile(name: String, size: Int): File =
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { it.toByte() }) }

    /** The picker that the attachment field opens: the file's row in the storage's top folder. */
    private fun attach(home: FragmentActivity, file: File) {
        TestHost.click(home, ViewIds.tv_attachment)
        // The chooser's list is taken from the framework AlertDialog if it has one, and otherwise
        // from the shadow dialog's view cast to ListView.
        val list = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView ?: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView
        // Finds the row whose item equals the file name, and first throws if the file is not
        // listed.
        val position = (0 until list.count).first { list.getItemAtPosition(it) == file.name }
        // No view is passed; the click is identified by position and an id equal to it.
        list.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setTime(home: FragmentActivity, field: Int, hour: Int, minute: Int) {
        // The field opens a TimePickerDialog, and updateTime sets the values before OK so the
        // field receives them.
        TestHost.click(home, field)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myPermitsAreListedAndRefresh() {
        val home = permits()
        // The stub holds one permit for this user, with status NEW.
        assertEquals(listOf("2026-12-09 NEW"), rows(home))

        // Changes the stored status of request 4 on the server only, so the row shows it only
        // after the pull-to-refresh reload.
        TestHost.request(server, "4").addProperty("status", "APPROVED")
        TestHost.pullToRefresh(TestHost.view(home, ViewIds.sr_userpermit))
        TestHost.waitUntil { rows(home) == listOf("2026-12-09 APPROVED") }
    }

    @Test
    fun aPermitIsRequestedWithAnAttachmentAndListed() {
        val home = permits()
        // 4096 bytes is well under the 2 Mb limit tested below.
        val letter = storedFile("surat.jpg", 4096)
        TestHost.click(home, ViewIds.btn_addrequest)
        // Idling lets the add form appear before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.choose(home, ViewIds.et_permit_type, "Izin Datang Terlambat")
        TestHost.choose(home, ViewIds.et_permit_purpose, "Keperluan Keluarga")
        // The same TestHost.day(2) value, formatted by TestHost.iso, must be the first date the
        // server receives.
        TestHost.pickDays(home, ViewIds.tv_date_permit, TestHost.day(2))
        setTime(home, ViewIds.spinner_timestart, 7, 0)
        setTime(home, ViewIds.spinner_timeend, 9, 30)
        TestHost.type(home, ViewIds.et_permit_note, "Mengantar anak")
        attach(home, letter)
        // Attaching the file raises a confirmation dialog, and the positive button keeps the file.
        assertEquals("Konfirmasi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.click(home, ViewIds.btn_add_permit)
        // Saving returns to the list, which now holds the original row plus the new one.
        TestHost.waitUntil { TestHost.shown<UserPermitListFragment>(home) != null && rows(home).size == 2 }

        val sent = server.data.getAsJsonArray("requests").last().asJsonObject
        // The fields are compared as one list so a mismatch shows all of them, and typeId 2 and
        // purposeId 1 are what the chosen type and purpose send.
        assertEquals(listOf("permit", "2", "1", "07:00", "09:30", "Mengantar anak"),
            listOf("kind", "typeId", "purposeId", "timeFrom", "timeTo", "note").map { sent.get(it).asString })
        assertEquals(TestHost.iso(TestHost.day(2)), sent.getAsJsonArray("dates")[0].asString)
        // server.files is keyed by the name in the request's file field, and the uploaded bytes
        // must equal the stored file's bytes.
        assertArrayEquals(letter.readBytes(), server.files[sent.get("file").asString])
    }

    @Test
    fun aFileOverTwoMegabytesIsRefused() {
        val home = permits()
        TestHost.click(home, ViewIds.btn_addrequest)
        // 2049 * 1024 = 2,098,176 bytes, one kilobyte over 2 * 1024 * 1024 = 2,097,152, so the
        // file is just over the limit.
        attach(home, storedFile("besar.jpg", 2049 * 1024))
        assertEquals("Maksimum ukuran file adalah 2 Mb, pilih file lain?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // After the refusal the form's note is still null, so the form was left untouched.
        assertEquals(null, TestHost.shown<UserPermitAddFragment>(home)!!.note)
    }

    @Test
    fun aNewPermitIsEditedFromItsDetail() {
        val home = permits()
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_list_permit), "2026-12-09")
        // Waits for both the type lookup and the loaded note text, so the detail is complete
        // before Edit is pressed.
        TestHost.waitUntil { TestHost.shown<UserPermitDetailFragment>(home)?.permitTypeInfo != null && text(home, ViewIds.et_permit_note) == "Mengurus SIM" }
        TestHost.click(home, ViewIds.btn_edit_detail)
        TestHost.waitUntil { TestHost.shown<UserPermitAddFragment>(home) != null }
        assertEquals("Izin Keluar Kantor", text(home, ViewIds.et_permit_type))
        assertEquals("Urusan Pribadi", text(home, ViewIds.et_permit_purpose))
        TestHost.type(home, ViewIds.et_permit_note, "Mengurus SIM dan STNK")
        TestHost.click(home, ViewIds.btn_add_permit)
        TestHost.waitUntil { TestHost.shown<UserPermitListFragment>(home) != null }

        assertEquals("Mengurus SIM dan STNK", TestHost.request(server, "4").get("note").asString)
        // Changing the note leaves the request's stored dates as they were.
        assertEquals(listOf("2026-12-15"), TestHost.request(server, "4").getAsJsonArray("dates").map { it.asString })
    }

    /** The permit's row, then its detail once the type and purpose are known. */
    private fun detail(home: FragmentActivity): UserPermitDetailFragment {
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_list_permit), "2026-12-09")
        // Both the type info and the type data must be present before the detail is returned.
        TestHost.waitUntil { TestHost.shown<UserPermitDetailFragment>(home)?.permitTypeInfo != null && TestHost.shown<UserPermitDetailFragment>(home)?.permitTypeData != null }
        return TestHost.shown<UserPermitDetailFragment>(home)!!
    }

    @Test
    fun aPermitOpensItsPictureOrItsDocument() {
        // The attachment exists on the server as ten bytes, and request 4 points to it.
        server.files["izin/4-surat.jpg"] = ByteArray(10)
        TestHost.request(server, "4").addProperty("file", "izin/4-surat.jpg")
        val home = permits()
        detail(home)
        // The attachment label shows only the part of the path after the last slash.
        assertEquals("4-surat.jpg", text(home, ViewIds.tv_attachment))
        TestHost.click(home, ViewIds.tv_attachment)
        // An image attachment opens in an AlertDialog titled Attachment.
        assertEquals("Attachment", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // The path now ends in .pdf, and the detail is reopened below so that it reads the new
        // value.
        TestHost.request(server, "4").addProperty("file", "izin/4-surat.pdf")
        home.supportFragmentManager.popBackStack()
        TestHost.waitUntil { TestHost.shown<UserPermitListFragment>(home) != null }
        detail(home)
        TestHost.click(home, ViewIds.tv_attachment)
        val document = home.supportFragmentManager.fragments.filterIsInstance<DocumentViewDialog>().single()
        // A document opens in a DocumentViewDialog whose WebView gets HTML through
        // loadDataWithBaseURL, and the file's full URL appears URL-encoded inside that page.
        val shownPage = shadowOf(document.requireView().findViewById<WebView>(ViewIds.wv_content)).lastLoadDataWithBaseURL.data
        assertTrue(shownPage.contains(URLEncoder.encode(server.url() + "/izin/4-surat.pdf", "UTF-8")))
    }

    @Test
    fun aNewPermitIsCancelledFromItsDetail() {
        val home = permits()
        detail(home)
        TestHost.click(home, ViewIds.btn_delete_detail)
        // Cancelling asks for confirmation, and the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitUntil { TestHost.shown<UserPermitListFragment>(home) != null && rows(home) == listOf("2026-12-09 CANCEL") }
        // The server's own record is marked CANCEL, not just the row on screen.
        assertEquals("CANCEL", TestHost.request(server, "4").get("status").asString)
    }
}
