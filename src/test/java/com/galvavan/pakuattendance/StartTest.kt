/*
 * Checks where the splash screen routes at startup. With no stored session it opens login, with a
 * stored user id it opens home, and when the stored id cannot be read it wipes the prefs and opens
 * login.
 */
package com.galvavan.pakuattendance

import app.storage.prefs.SaveSharedPreferences
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import com.galvavan.pakuattendance.ui.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AttendanceServer

/**
 * The start: Android launches App and SplashActivity; the splash routes by the stored session.
 * The first test is also the README's start command, which prints the screen reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutSessionSplashOpensLogin() {
        val screen = TestHost.launchFromSplash()
        println(TestHost.describe(screen))
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertTrue(TestHost.describe(screen).contains("LoginFragment"))
    }

    @Test
    fun storedSessionOpensHome() {
        // commit writes the user id synchronously, so the splash can read it on launch.
        SaveSharedPreferences.getInstance().prefs.edit().putString("user_id", "1001").commit()
        assertEquals(HomeActivity::class.java, TestHost.launchFromSplash().javaClass)
    }

    @Test
    fun unreadablePrefsAreWipedAndLoginOpens() {
        val prefs = SaveSharedPreferences.getInstance().prefs
        // A user_id that is not a number must send the splash to login, remove user_id, and leave
        // app_first stored as the string false.
        prefs.edit().putString("user_id", "not a number").commit()
        assertEquals(LoginActivity::class.java, TestHost.launchFromSplash().javaClass)
        assertFalse(prefs.contains("user_id"))
        assertEquals("false", prefs.getString("app_first", null))
    }
}
