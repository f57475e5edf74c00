/*
 * These are end-to-end tests of check-in and check-out, run under Robolectric against a stub
 * server. Each test logs in, presses the home button to open the camera, takes a selfie after the
 * button's start delay, and then feeds a location fix to the confirm screen through the shadow
 * LocationManager. The tests check the attendance record that the server stored, the photo file it
 * kept and the home screen rebuilt afterwards. Other cases cover a mock fix, a fix outside every
 * area and both location providers turned off.
 */
package com.galvavan.pakuattendance

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.attendance.fragment.BaseLocationFragment
import app.attendance.fragment.CheckInConfirmFragment
import app.resource.ViewIds
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
        // Fine location is granted up front, so the location screen can ask for fixes without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * These are the server's attendance records as stored JSON objects, read live each time they
     * are called.
     */
    private fun records() = server.data.getAsJsonArray("attendance").map { it.asJsonObject }

    /** The check-in or check-out button of home, then the selfie; the confirm screen it opens. */
    private fun takeSelfie(home: Activity): FragmentActivity {
        TestHost.click(home, ViewIds.btn_home_checkinout)
        val camera = TestHost.follow(home) as FragmentActivity
        TestHost.waitUntil { TestHost.view<View>(camera, ViewIds.btn_capture).visibility == View.VISIBLE }
        // The user frames the selfie for a few seconds; the button ignores taps in its first 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestHost.click(camera, ViewIds.btn_capture)
        // The selfie is done once a location fragment has been added.
        TestHost.waitUntil { camera.supportFragmentManager.fragments.any { it is BaseLocationFragment } }
        return camera
    }

    /** The device reports a fix, at the office unless told otherwise, or from a mock provider. */
    private fun fixAt(activity: Activity, lat: Double = -6.2, lng: Double = 106.8, mock: Boolean = false) {
        // The default coordinates are the ones the tests expect to be at the office; the
        // outside-area test moves both by 0.1.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            isMock = mock
        }
        // The fix goes to the registered location listeners, and idling the main looper runs what
        // they post.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun checkIn(home: Activity, notes: String, pickShift: Int? = null): JsonObject {
        val camera = takeSelfie(home)
        pickShift?.let {
            // pickShift is an index into the shift dialog's list; index 1 is the shift that is
            // stored as "2".
            val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
            list.performItemClick(list.adapter.getView(it, null, list), it, it.toLong())
            shadowOf(Looper.getMainLooper()).idle()
        }
        fixAt(camera)
        val confirm = camera.supportFragmentManager.fragments.first { it is CheckInConfirmFragment } as CheckInConfirmFragment
        // The fix has been taken in once pendingRefresh turns true.
        TestHost.waitUntil { confirm.pendingRefresh }
        assertEquals("||127.0.0.1||", confirm.extraText)
        TestHost.view<EditText>(camera, ViewIds.et_notes_in).setText(notes)
        TestHost.click(camera, ViewIds.btn_inconfirm)
        // A successful send finishes the camera activity with RESULT_OK.
        TestHost.waitUntil { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The newest record on the server is the one this check-in created.
        return records().last()
    }

    /** Home opened again, as after the camera closes; it has loaded today's attendance. */
    private fun homeAgain(home: Activity, button: Int): Activity {
        // The activity is built again from home's own class and Intent, as if it were reopened, so
        // it loads today's attendance again.
        val again = Robolectric.buildActivity(home.javaClass, home.intent).setup().get()
        TestHost.waitUntil { TestHost.view<TextView>(again, ViewIds.btn_home_checkinout).text == again.getString(button) }
        return again
    }

    @Test
    fun checkInAtTheOfficeWithOneShift() {
        val home = TestHost.loginAs("1001", "rahasia123")
        val record = checkIn(home, "Masuk pagi")

        assertEquals(1001, record.get("UserId").asInt)
        assertEquals("Masuk pagi", record.get("Note").asString)
        assertEquals("-6.2, 106.8 [PAKU]", record.get("LocIn").asString)
        assertEquals("0", record.get("FlagIn").asString)
        assertEquals("1", record.get("Shift").asString)
        // The record's Status is 2 after a check-in and 4 after the check-out that closes it.
        assertEquals(2, record.get("Status").asInt)
        // The record's Url names a file that the server received, and that file must not be empty.
        assertTrue(server.files.getValue(record.get("Url").asString).isNotEmpty())
        val again = homeAgain(home, R.string.check_out)
        assertEquals(again.getString(R.string.checkedin), TestHost.view<TextView>(again, ViewIds.tv_home_time).text)
    }

    @Test
    fun checkInWithTwoShiftsTakesThePickedOne() {
        val record = checkIn(TestHost.loginAs("3001", "staf789"), "Shift siang", pickShift = 1)

        assertEquals(3001, record.get("UserId").asInt)
        assertEquals("2", record.get("Shift").asString)
    }

    @Test
    fun checkOutClosesTheCheckIn() {
        val home = TestHost.loginAs("1001", "rahasia123")
        val record = checkIn(home, "Masuk pagi")
        // The check-out starts from the rebuilt home, which now shows the check-out button.
        val camera = takeSelfie(homeAgain(home, R.string.check_out))
        fixAt(camera)
        TestHost.click(camera, ViewIds.btn_inconfirm)
        TestHost.waitUntil { camera.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The record read at check-in is the same object the server later updates, so it already
        // shows the check-out fields.
        assertTrue(record.get("TimeOUT").asString.isNotEmpty())
        assertEquals("-6.2, 106.8 [PAKU]", record.get("LocOut").asString)
        assertEquals(4, record.get("Status").asInt)
        assertTrue(server.files.getValue(record.get("Url_Out").asString).isNotEmpty())
        val again = homeAgain(home, R.string.check_in)
        assertEquals(again.getString(R.string.checkedout), TestHost.view<TextView>(again, ViewIds.tv_home_time).text)
    }

    @Test
    fun aMockLocationIsRefused() {
        val camera = takeSelfie(TestHost.loginAs("1001", "rahasia123"))
        fixAt(camera, mock = true)
        TestHost.click(camera, ViewIds.btn_inconfirm)

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(camera.getString(R.string.errorgetlocation)))
        // A refused mock fix stores nothing, so the record count stays at the two the server holds
        // in this test.
        assertEquals(2, records().size)
    }

    @Test
    fun outsideEveryAreaTheCheckInIsBlocked() {
        val camera = takeSelfie(TestHost.loginAs("1001", "rahasia123"))
        fixAt(camera, -6.3, 106.9)

        // Outside every area, a warning shows and the confirm button stays disabled.
        assertEquals("Anda berada di luar area kantor", TestHost.view<TextView>(camera, ViewIds.tv_warning_check_in).text)
        assertEquals(View.VISIBLE, TestHost.view<View>(camera, ViewIds.tv_warning_check_in).visibility)
        assertFalse(TestHost.view<View>(camera, ViewIds.btn_inconfirm).isEnabled)
    }

    @Test
    fun gpsOffAsksToEnableIt() {
        val home = TestHost.loginAs("1001", "rahasia123")
        val location = shadowOf(home.getSystemService(LocationManager::class.java))
        // With both providers off, the location screen asks for GPS in a dialog, and its positive
        // button opens the location settings.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val camera = takeSelfie(home)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("To Improve your location please enable GPS", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(camera).nextStartedActivity.action)
    }
}
