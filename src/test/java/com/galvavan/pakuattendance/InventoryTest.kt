/*
 * Tests the QR scanner reached from the home menu: scanning an inventory code opens an item
 * screen, taking the item updates the server, and the result travels back through the scanner to
 * home. The camera's detection is driven through a static code on CameraSource, which scan() sets
 * before the scanner opens and tearDown clears. scanner() creates the camera surface by hand,
 * because Robolectric's surface holder does not do it alone. The permission tests send the
 * prompt's reply directly to the scanner.
 */
package com.galvavan.pakuattendance

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resource.ViewIds
import com.bumptech.glide.request.Request
import com.google.android.gms.vision.CameraSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() {
        // The code is static, so it is cleared to keep a scanned code from reaching the next test.
        CameraSource.codeInView = null
        server.stop()
    }

    /** The scanner from the home menu, its scan bar moving, with its camera's surface made as the device makes it. */
    private fun scanner(home: Activity = TestHost.loginAs("1001", "rahasia123")): Activity {
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.scan_qr))
        val scanner = TestHost.follow(home)
        assertNotNull(TestHost.view<View>(scanner, ViewIds.bar).animation)
        // Robolectric's fake holder stands in for the device surface; calling surfaceCreated on
        // each registered callback lets the scanner start as it would on a device.
        val surface = shadowOf(TestHost.view<SurfaceView>(scanner, ViewIds.surface_view)).fakeSurfaceHolder
        // The callbacks are copied before the loop, so a callback that changes the holder's list
        // during the call does not disturb the iteration.
        surface.callbacks.toList().forEach { it.surfaceCreated(surface) }
        shadowOf(Looper.getMainLooper()).idle()
        return scanner
    }

    /** Scans the code and opens the item's screen once it is shown. */
    private fun scan(code: String, home: Activity = TestHost.loginAs("1001", "rahasia123")): Pair<Activity, Activity> {
        // Granted before the scanner opens, so scanning starts without a prompt, unlike
        // aCameraAllowedAtItsPromptScans.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraSource.codeInView = code
        val scanner = scanner(home)
        val detail = TestHost.follow(scanner)
        assertEquals(code, detail.intent.getStringExtra("code_qr_code"))
        // The item's details load from the server, and the progress bar going GONE marks that the
        // title and buttons are final.
        TestHost.waitUntil { TestHost.view<View>(detail, ViewIds.progress_bar_scan_detail).visibility == View.GONE }
        return scanner to detail
    }

    @Test
    fun aScannedItemIsTakenAndTheResultReturnsHome() {
        val home = TestHost.loginAs("1001", "rahasia123")
        val (scanner, detail) = scan("INV-0002", home)
        assertEquals("Item yang akan di ambil adalah Laptop Lenovo", TestHost.view<TextView>(detail, ViewIds.title_detail).text.toString())
        // the item's photo arrives rather than the error image
        val photo = TestHost.view<ImageView>(detail, ViewIds.iv_photo_detail)
        // Glide keeps its request in the view's tag, and a complete request means the photo loaded
        // instead of the error image.
        TestHost.waitUntil { (photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?)?.isComplete == true }
        TestHost.click(detail, ViewIds.btn_take)
        TestHost.waitUntil { detail.isFinishing }
        // The detail screen's result goes to the scanner, whose reaction finishes it with its own
        // result for home.
        shadowOf(scanner).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

        // The take call must have marked the second inventory item as taken by the logged-in user.
        assertEquals(1001, server.data.getAsJsonArray("inventory")[1].asJsonObject.get("takenBy").asInt)
        assertTrue(scanner.isFinishing)
        assertEquals("Item Laptop Lenovo berhasil diambil", shadowOf(scanner).resultIntent.getStringExtra("send_data"))
        shadowOf(home).receiveResult(scanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the whole window, because the message may appear in any view of home.
        val shown = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Item Laptop Lenovo berhasil diambil", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.isNotEmpty())
    }

    @Test
    fun anUnknownCodeShowsTheServersMessage() {
        val (_, detail) = scan("XYZ-404")
        assertEquals("Kode QR tidak terdaftar", TestHost.view<TextView>(detail, ViewIds.title_detail).text.toString())
        assertEquals(View.GONE, TestHost.view<View>(detail, ViewIds.iv_photo_detail).visibility)
        assertEquals(View.GONE, TestHost.view<View>(detail, ViewIds.btn_take).visibility)
    }

    @Test
    fun aCameraAllowedAtItsPromptScans() {
        CameraSource.codeInView = "INV-0002"
        val scanner = scanner()
        // Permission is granted only after the scanner opened, then the prompt's reply is sent by
        // hand, so scanning starts from that reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scanner.onRequestPermissionsResult(3, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("INV-0002", TestHost.follow(scanner).intent.getStringExtra("code_qr_code"))
    }

    @Test
    fun aDeniedCameraShowsTheMessageAndCloses() {
        val scanner = scanner()
        // The scanner asked for the camera alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(scanner).lastRequestedPermission.requestedPermissions.toList())
        scanner.onRequestPermissionsResult(3, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals("izinkan jika ingin menggunakan scan QR Code", ShadowToast.getTextOfLatestToast())
        assertTrue(scanner.isFinishing)
    }
}
