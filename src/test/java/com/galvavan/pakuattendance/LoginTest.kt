/*
 * Drives the login screen under Robolectric against a stub attendance server that each test starts
 * in setUp and stops in tearDown. Fields are filled and buttons pressed through TestHost, and
 * TestHost.waitUntil polls until the asynchronous answer has taken effect. The checks then read
 * the shadowed activity's queue of started intents, the SaveSharedPreferences singleton, the
 * latest toast and the user records the stub server kept. Together they follow a login from typed
 * input to the saved session, the push topic and the server's copy of the user.
 */
package com.galvavan.pakuattendance

import android.content.Intent
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import com.galvavan.pakuattendance.ui.activity.LoginActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs the activity through its whole lifecycle up to resumed and returns it, so every test
     * starts from a new instance.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun loginStoresTheSessionAndOpensHome() {
        val login = loginScreen()
        TestHost.type(login, ViewIds.tiet_username, "1001")
        TestHost.type(login, ViewIds.tiet_password, "rahasia123")
        TestHost.click(login, ViewIds.btn_login)
        // The login answer arrives asynchronously, so the checks wait until the activity is
        // finishing, which in these tests happens only on success.
        TestHost.waitUntil { login.isFinishing }

        // nextStartedActivity takes the first queued intent, which here is the launch that
        // followed the successful login.
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val preferences = SaveSharedPreferences.getInstance()
        // The id typed as text is stored and read back as an Int, while the refusal test expects
        // -1 when no user is stored.
        assertEquals(1001, preferences.getUserId())
        assertEquals("Budi Santoso", preferences.getUserData()!!.namaKaryawan)
        assertNotNull(preferences.prefs.getString("token_bearer", null))
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("news"))
        // the push token that the instance-id service made went to the server with the login
        assertTrue(server.findUser("loginUser", "1001")!!.get("registrationId").asString.contains(":"))
    }

    @Test
    fun emptyFieldsAndWrongPasswordAreRefused() {
        val login = loginScreen()
        // The empty-field errors are read straight after the click with no wait, so this test
        // depends on that check running synchronously on the main thread.
        TestHost.click(login, ViewIds.btn_login)
        val mustFill = login.getString(R.string.must_filled)
        assertEquals(mustFill, TestHost.view<TextInputLayout>(login, ViewIds.ti_username).error)
        assertEquals(mustFill, TestHost.view<TextInputLayout>(login, ViewIds.ti_password).error)

        TestHost.type(login, ViewIds.tiet_username, "1001")
        TestHost.type(login, ViewIds.tiet_password, "salah")
        TestHost.click(login, ViewIds.btn_login)
        // The refusal also arrives asynchronously, and waiting for any toast keeps the check from
        // reading null before it is shown.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong Username or password, please try again", ShadowToast.getTextOfLatestToast())
        // A null here means the refusal started no activity, and -1 means no session was saved.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(-1, SaveSharedPreferences.getInstance().getUserId())
    }

    @Test
    fun forgottenPasswordOpensThePortal() {
        val login = loginScreen()
        TestHost.click(login, ViewIds.btn_forgot_password)
        // The portal link leaves the app as an ACTION_VIEW intent rather than opening a screen
        // inside it.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://portal.example/hris/index.php/login/forget", intent.dataString)
    }
}
