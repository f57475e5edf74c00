/*
 * Robolectric tests drive the vehicle-service screens against a stub attendance server, then check
 * both the screens and the records the server holds. Each test logs in and opens the records list
 * from the home menu, and may then open a record's form. The helpers run in a fixed order:
 * records() waits for the list to load, open() waits for the form's data, addLine() fills the
 * detail dialog, and submit() waits for the form to close. setUp must run first, because every
 * helper uses the server and camera it installs.
 */
package com.galvavan.pakuattendance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class VehicleServiceTest {

    /**
     * A new stub server is started for each test and stopped in tearDown, so changes to its data
     * never carry into the next test.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
        TestHost.installCamera()
    }

    @After
    fun tearDown() = server.stop()

    /** My service records, from the home menu. */
    private fun records(): Activity {
        val home = TestHost.loginAs("1001", "rahasia123")
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.vehicle_service))
        val records = TestHost.follow(home)
        // The list loads asynchronously behind the refresh indicator, so rows read before it stops
        // could be missing or stale.
        TestHost.waitUntil { !TestHost.view<SwipeRefreshLayout>(records, ViewIds.sr_vehicle_service).isRefreshing }
        return records
    }

    /**
     * Counts the adapter's items rather than laid-out children, so it works without a layout pass;
     * it throws if no adapter is set.
     */
    private fun rows(activity: Activity, list: Int) = TestHost.view<RecyclerView>(activity, list).adapter!!.itemCount

    /**
     * Returns the live object from the server's data, so tests both read what was sent and change
     * what the next load will return; throws if no record has that id.
     */
    private fun service(id: String): JsonObject =
        server.data.getAsJsonArray("vehicleServices").map { it.asJsonObject }.first { it.get("service_id").asString == id }

    /** Opens a record's screen from its row, or a new one by "+", once its data is in. */
    private fun open(records: Activity, date: String?): Activity {
        // A null date opens a new record by "+"; otherwise the row that shows that date is
        // clicked.
        if (date == null) TestHost.click(records, ViewIds.btn_add_vehicle_service)
        else TestHost.clickRow(TestHost.view(records, ViewIds.rv_vehicle_service), date)
        val form = TestHost.follow(records)
        // The progress bar is hidden once the form's data is in; assertions made earlier would see
        // an empty form.
        TestHost.waitUntil { TestHost.view<View>(form, ViewIds.pb_vehicle_service_add_edit_detail).visibility == View.GONE }
        return form
    }

    /** A detail line through the dialog, with a photo by the camera when asked. */
    private fun addLine(form: Activity, detail: String, cost: String, photo: Boolean = true) {
        TestHost.click(form, ViewIds.tv_add_detail_vehicle_service)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(ViewIds.et_detail_dialog_add_detail_vehicle_service)!!.setText(detail)
        dialog.findViewById<EditText>(ViewIds.et_cost_dialog_add_detail_vehicle_service)!!.setText(cost)
        if (photo) {
            dialog.findViewById<View>(ViewIds.iv_photo_dialog_add_detail_vehicle_service)!!.performClick()
            // Tapping the photo starts an activity for result, and takePicture answers that very
            // intent.
            TestHost.takePicture(form, shadowOf(form).nextStartedActivityForResult.intent)
        }
        dialog.findViewById<View>(ViewIds.tv_ok_dialog_add_detail_vehicle_service)!!.performClick()
        // Running the main looper lets the OK handler finish, adding the line or showing its
        // toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submit(form: Activity) {
        TestHost.click(form, ViewIds.btn_submit_vehicle_service)
        // The form finishes only after the submit completes, so the server's data can be read
        // safely once this returns.
        TestHost.waitUntil { form.isFinishing }
    }

    @Test
    fun myServiceRecordsAreListedWithTheirStatusColoursAndRefresh() {
        val screen = records()
        val records = TestHost.view<RecyclerView>(screen, ViewIds.rv_vehicle_service)
        // The RecyclerView has child views only after an explicit measure and layout, so
        // childCount would otherwise be zero.
        records.measure(0, 0); records.layout(0, 0, 1080, 4000)
        val statuses = (0 until records.childCount).map { records.getChildAt(it).findViewById<TextView>(ViewIds.tv_status_vehicle_service) }
        assertEquals(listOf("Draft", "Disetujui"), statuses.map { it.text.toString() })
        assertEquals(listOf("Toyota Avanza", "950000"), listOf(ViewIds.tv_name_vehicle_service, ViewIds.tv_total_vehicle_service)
            .map { records.getChildAt(0).findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(R.color.blue, R.color.colorPrimary).map { ContextCompat.getColor(records.context, it) }, statuses.map { it.currentTextColor })

        // Record "1" is the second row, so after the refresh its new status must appear at adapter
        // position 1.
        service("1").addProperty("status", "Ditolak")
        TestHost.pullToRefresh(TestHost.view(screen, ViewIds.sr_vehicle_service))
        TestHost.waitUntil { (records.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(ViewIds.tv_status_vehicle_service)?.text) == "Ditolak" }
    }

    @Test
    fun aServiceRecordIsAddedWithPhotoLines() {
        val form = open(records(), null)
        TestHost.pickDays(form, ViewIds.et_date_vehicle_service, TestHost.day(0))
        // Index 2 selects the plate that the assertion below expects, "B 5678 PQR".
        TestHost.view<Spinner>(form, ViewIds.spinner_no_police_vehicle_service).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        TestHost.type(form, ViewIds.et_km_vehicle_service, "40500")
        // A line without a photo is refused with a toast, and its dialog stays open, so it is
        // dismissed before the line is retried.
        addLine(form, "Ganti ban", "800000", photo = false)
        assertEquals("Masih ada field yang belum di isi", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        addLine(form, "Ganti ban", "800000")
        submit(form)

        // The new record is stored as id "3", after the two seeded ones, with status code "1".
        val sent = service("3")
        assertEquals(listOf(TestHost.iso(TestHost.day(0)), "B 5678 PQR", "40500", "1"),
            listOf("date_service", "no_pol", "km_vehicle", "status_code").map { sent.get(it).asString })
        assertEquals("Ganti ban", sent.getAsJsonArray("lines").single().asJsonObject.get("keterangan").asString)
    }

    @Test
    fun aDraftIsEditedItsSavedLineDeletedAndANewOneAdded() {
        // This draft starts with two saved lines. Deleting the first leaves "Cuci", and "Spooring"
        // is then added after it.
        val form = open(records(), "2026-12-05")
        assertEquals(2, rows(form, ViewIds.rv_detail_vehicle_service))
        val lines = TestHost.view<RecyclerView>(form, ViewIds.rv_detail_vehicle_service)
        lines.measure(0, 0); lines.layout(0, 0, 1080, 4000)
        lines.getChildAt(0).findViewById<View>(ViewIds.iv_delete_detail_vehicle_cost).performClick()
        // Deleting a saved line is asynchronous, so the row count is polled until it drops to one.
        TestHost.waitUntil { rows(form, ViewIds.rv_detail_vehicle_service) == 1 }
        addLine(form, "Spooring", "150000")
        submit(form)

        assertEquals(listOf("Cuci", "Spooring"), service("2").getAsJsonArray("lines").map { it.asJsonObject.get("keterangan").asString })
    }

    @Test
    fun aDecidedRecordIsOnlyShown() {
        // A decided record opens read-only: its saved line and km are shown, but submit and add
        // are hidden and the km field is disabled.
        val form = open(records(), "2026-11-20")
        assertEquals(1, rows(form, ViewIds.rv_detail_vehicle_service))
        assertEquals("40100", TestHost.view<EditText>(form, ViewIds.et_km_vehicle_service).text.toString())
        assertEquals(View.GONE, TestHost.view<View>(form, ViewIds.btn_submit_vehicle_service).visibility)
        assertEquals(View.GONE, TestHost.view<View>(form, ViewIds.tv_add_detail_vehicle_service).visibility)
        assertFalse(TestHost.view<View>(form, ViewIds.et_km_vehicle_service).isEnabled)
    }
}
