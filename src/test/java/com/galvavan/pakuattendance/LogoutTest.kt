/*
 * Checks that logging out from the profile screen undoes what login set up. TestHost.loginAs
 * returns the home activity after a real login against the stub server that is started for each
 * test. The test opens the account row of the home menu, presses logout, confirms the dialog and
 * flushes the main looper. It then checks that home finished and launched login, and that the
 * stored user id, the bearer token and the news topic subscription are gone.
 */
package com.galvavan.pakuattendance

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attendance.fragment.ProfileFragment
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.ui.activity.LoginActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logoutFromTheProfileClearsTheSession() {
        // The cast is needed because the profile screen is a support fragment hosted on home's
        // supportFragmentManager.
        val home = TestHost.loginAs("1001", "rahasia123") as FragmentActivity
        TestHost.clickRow(TestHost.view<RecyclerView>(home, ViewIds.rv_home_menu), home.getString(R.string.my_account))
        assertTrue(home.supportFragmentManager.fragments.any { it is ProfileFragment })

        TestHost.click(home, ViewIds.btn_profile_logout)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs what the confirmation posted to the main thread, so finish and the next
        // launch have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val prefs = SaveSharedPreferences.getInstance()
        // -1 is what getUserId returns when no user is stored, the same value the login refusal
        // test expects.
        assertEquals(-1, prefs.getUserId())
        assertFalse(prefs.prefs.contains("token_bearer"))
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains("news"))
    }
}
