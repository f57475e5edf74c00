/*
 * Tests the driver's vehicle cost flow across separate activities: the trip list, the cost form
 * with its line dialog, the cost history and its edit screen. trips signs in and follows into the
 * trip list. addLine fills one cost line through the dialog and, when asked, the camera.
 * Assertions read the server's vehicleTrips and vehicleCosts arrays. sentCost writes a cost
 * straight into the server data, so the history can be tested without using the form.
 */
package com.galvavan.pakuattendance

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class VehicleCostTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
        // installCamera registers an activity for ACTION_IMAGE_CAPTURE, so that the capture intent
        // started from addLine resolves.
        TestHost.installCamera()
    }

    @After
    fun tearDown() = server.stop()

    /** The driver's trips to cost, from the driver's home menu. */
    private fun trips(): Activity {
        val home = TestHost.loginAs("1001", "rahasia123")
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.vehicle_cost))
        val trips = TestHost.follow(home)
        // Waits for the SwipeRefreshLayout to stop, which marks the return of the first load.
        TestHost.waitUntil { !TestHost.view<SwipeRefreshLayout>(trips, ViewIds.sr_vehicle_cost).isRefreshing }
        return trips
    }

    /**
     * Counts adapter items, so no layout is needed.
     */
    private fun rows(activity: Activity, list: Int) = TestHost.view<RecyclerView>(activity, list).adapter!!.itemCount

    private fun costs() = server.data.getAsJsonArray("vehicleCosts").map { it.asJsonObject }

    /** A cost line through the dialog: its kind, amount and, when asked, a photo by the camera. */
    private fun addLine(form: Activity, kind: Int, amount: String, other: String? = null, photo: Boolean = true) {
        TestHost.click(form, ViewIds.tv_add_detail_vehicle_cost)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The kind is chosen first, and the idle lets the dialog react to the selection before the
        // other text and the amount are set.
        dialog.findViewById<Spinner>(ViewIds.spinner_detail_dialog_add_detail_vehicle_cost)!!.setSelection(kind)
        shadowOf(Looper.getMainLooper()).idle()
        if (other != null) dialog.findViewById<EditText>(ViewIds.et_another_dialog_add_detail_vehicle_cost)!!.setText(other)
        dialog.findViewById<EditText>(ViewIds.et_cost_dialog_add_detail_vehicle_cost)!!.setText(amount)
        if (photo) {
            dialog.findViewById<View>(ViewIds.iv_photo_dialog_add_detail_vehicle_cost)!!.performClick()
            // takePicture writes the JPEG to the capture intent's EXTRA_OUTPUT URI and delivers
            // RESULT_OK, as a camera app would.
            TestHost.takePicture(form, shadowOf(form).nextStartedActivityForResult.intent)
        }
        dialog.findViewById<View>(ViewIds.tv_ok_dialog_add_detail_vehicle_cost)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myTripsToCostAreListedAndRefresh() {
        val trips = trips()
        assertEquals(1, rows(trips, ViewIds.rv_vehicle_cost))

        // A copy of the first trip with req_det_id 72 adds a second trip on the server.
        server.data.getAsJsonArray("vehicleTrips").add(server.data.getAsJsonArray("vehicleTrips")[0].deepCopy().asJsonObject.apply { addProperty("req_det_id", "72") })
        TestHost.pullToRefresh(TestHost.view(trips, ViewIds.sr_vehicle_cost))
        TestHost.waitUntil { rows(trips, ViewIds.rv_vehicle_cost) == 2 }
    }

    @Test
    fun aTripsCostsAreSentThenEditedFromTheHistory() {
        val trips = trips()
        TestHost.clickRow(TestHost.view(trips, ViewIds.rv_vehicle_cost), "Siti Rahma")
        val form = TestHost.follow(trips)
        // Lines are added only after the form has loaded, which the progress bar going GONE marks.
        TestHost.waitUntil { TestHost.view<View>(form, ViewIds.pb_vehicle_cost_add_edit_detail).visibility == View.GONE }
        addLine(form, 4, "50000", other = "Cuci mobil")
        addLine(form, 2, "15000", photo = false)
        // A line without a photo is refused with this toast, and its dialog stays open, so it is
        // dismissed by hand next.
        assertEquals("Masih ada field yang belum di isi", ShadowToast.getTextOfLatestToast())
        (ShadowDialog.getLatestDialog()).dismiss()
        addLine(form, 3, "5000")
        // Only the two complete lines are in the list.
        assertEquals(2, rows(form, ViewIds.rv_detail_vehicle_cost))
        val list = TestHost.view<RecyclerView>(form, ViewIds.rv_detail_vehicle_cost)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Deleting the second row leaves only the first line, which is the one sent.
        list.getChildAt(1).findViewById<View>(ViewIds.iv_delete_detail_vehicle_cost).performClick()
        assertEquals(1, rows(form, ViewIds.rv_detail_vehicle_cost))
        TestHost.click(form, ViewIds.btn_submit_vehicle_cost)
        TestHost.waitUntil { form.isFinishing }

        // One cost must be stored with the trip's fields, and its single line must hold the other
        // text, the amount and lainnya 1.
        val sent = costs().single()
        assertEquals(listOf("71", "B 1234 KJA", "12500", "12620"), listOf("req_det_id", "plat_no", "start_km", "end_km").map { sent.get(it).asString })
        val line = sent.getAsJsonArray("lines").single().asJsonObject
        assertEquals(listOf("Cuci mobil", "50000", "1"), listOf("keterangan", "biaya", "lainnya").map { line.get(it).asString })

        // The history is opened from the trip list's menu.
        shadowOf(trips).clickMenuItem(R.id.action_driver_cost)
        val history = TestHost.follow(trips)
        TestHost.waitUntil { rows(history, ViewIds.rv_vehicle_cost_history) == 1 }
        TestHost.clickRow(TestHost.view(history, ViewIds.rv_vehicle_cost_history), "Toyota Avanza")
        val edit = TestHost.follow(history)
        TestHost.waitUntil { rows(edit, ViewIds.rv_detail_vehicle_cost) == 1 }
        val saved = TestHost.view<RecyclerView>(edit, ViewIds.rv_detail_vehicle_cost)
        saved.measure(0, 0); saved.layout(0, 0, 1080, 4000)
        saved.getChildAt(0).findViewById<View>(ViewIds.iv_delete_detail_vehicle_cost).performClick()
        TestHost.waitUntil { rows(edit, ViewIds.rv_detail_vehicle_cost) == 0 }
        // Deleting a saved line in the edit screen must already remove it from the server's cost,
        // before anything is sent.
        assertEquals(0, costs().single().getAsJsonArray("lines").size())
        // A new line of kind 1 is sent with the edit screen's button and must be stored as the
        // only line, with keterangan Bensin.
        addLine(edit, 1, "200000")
        TestHost.click(edit, R.id.bt_send_add_detail_vehicle_cost)
        TestHost.waitUntil { edit.isFinishing }
        assertEquals("Bensin", (costs().single().getAsJsonArray("lines").single() as JsonObject).get("keterangan").asString)
    }

    /** A cost that the driver sent for the trip, on a vehicle of that plate. */
    private fun sentCost(plate: String) = server.data.getAsJsonArray("vehicleCosts").add(JsonObject().apply {
        // The id is one more than the number of stored costs, so each call gets the next number.
        addProperty("cost_trip_id", (costs().size + 1).toString())
        addProperty("driver", 1001)
        listOf("req_det_id" to "71", "plat_no" to plate, "start_km" to "12500", "end_km" to "12620", "status_cost" to "NEW", "date_cost" to "2026-12-12")
            .forEach { (field, value) -> addProperty(field, value) }
        add("lines", JsonArray())
    })

    @Test
    fun aNewerCostOnAnUnlistedVehicleShowsNoVehicleNameAfterRefresh() {
        sentCost("B 1234 KJA")
        val trips = trips()
        shadowOf(trips).clickMenuItem(R.id.action_driver_cost)
        val history = TestHost.follow(trips)
        TestHost.waitUntil { rows(history, ViewIds.rv_vehicle_cost_history) == 1 }

        // This second cost, added after the history is open, uses a plate with no listed vehicle
        // and arrives through refresh.
        sentCost("B 9999 ZZ")
        TestHost.pullToRefresh(TestHost.view(history, ViewIds.sr_vehicle_cost_history))
        TestHost.waitUntil { rows(history, ViewIds.rv_vehicle_cost_history) == 2 }
        val list = TestHost.view<RecyclerView>(history, ViewIds.rv_vehicle_cost_history)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(ViewIds.tv_plat_vehicle_cost_history).text == "B 9999 ZZ" }
        // The row for that plate must hide its vehicle name view.
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.tv_vehicle_name_vehicle_cost_history).visibility)
    }
}
