package com.galvavan.pakuattendance

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.SearchView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.api.ApiClient
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import com.google.gson.JsonObject
import com.galvavan.pakuattendance.ui.activity.LoginActivity
import com.galvavan.pakuattendance.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubhost.FakeAndroidKeyStore
import stubserver.AttendanceServer
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * What the tests and the start command share: the keystore stand-in, the server replacement on
 * this machine, and the way Android would start the app and move between its screens.
 */
object TestHost {

    /**
     * Every test calls this first. The server's url reaches ApiClient through its system property.
     */
    fun start(): AttendanceServer {
        FakeAndroidKeyStore.install()
        resetPreferences()
        resetFileProvider()
        val server = AttendanceServer().start()
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url())
        return server
    }

    // The app keeps one preferences object per process; each test runs with new app data.
    private fun resetPreferences() {
        // sInstance is a Kotlin lazy. Putting back its initializer and the UNINITIALIZED_VALUE
        // marker makes the next getInstance build a new object over the new preferences. This
        // depends on the lazy's internal field names.
        val lazy = SaveSharedPreferences::class.java.getDeclaredField("sInstance\$delegate")
            .apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            .set(lazy, { SaveSharedPreferences() })
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    // FileProvider keeps each authority's roots for the process; each test has new app folders.
    private fun resetFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main thread until the condition holds, while the server answers on its own. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout uses wall-clock time because the server answers on its own thread, outside
        // the paused looper. The default is 10 s.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs the main-thread tasks posted so far, including callbacks from answers
            // that have arrived since the last pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // If the condition never holds, this fails with IllegalStateException("timed out")
            // instead of hanging the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep gives the server thread time to answer between passes.
            Thread.sleep(20)
        }
    }

    /** Launches the manifest's launcher, lets the splash delay pass and opens the screen it starts. */
    fun launchFromSplash(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main looper is paused, so the splash delay only passes when it is run. This covers
        // delays of up to 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        return follow(splash)
    }

    /** Opens the activity that this one started last, as Android would. */
    fun follow(from: Activity): Activity {
        // nextStartedActivity removes the intent it returns, so a second call gives the next
        // started activity or null.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs in through the login screen, as a user does, and opens the home screen it starts. */
    fun loginAs(user: String, password: String): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, ViewIds.tiet_username, user)
        type(login, ViewIds.tiet_password, password)
        click(login, ViewIds.btn_login)
        // Login finishes itself after signing in. A failed sign-in makes this wait time out.
        waitUntil { login.isFinishing }
        return follow(login)
    }

    /** Clicks the row of a list that shows this text. */
    fun clickRow(list: RecyclerView, text: String) {
        // A RecyclerView has no child rows until it is laid out. Rows that fall beyond 4000 px
        // stay unbound and cannot be found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // findViewsWithText matches text that contains the given string, ignoring case. If no row
        // matches, first() throws NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pulls the list down, as a user does to reload it. */
    fun pullToRefresh(refresh: SwipeRefreshLayout) {
        // mListener is private. Calling it directly reloads without the pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * day(0) is today; negative values give past days.
     */
    fun day(daysAhead: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, daysAhead) }

    /**
     * Locale.US keeps the digits and format fixed whatever the default locale is.
     */
    fun iso(day: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)

    /** Taps these days in the date picker that the field opens, then its OK. */
    fun pickDays(screen: Activity, field: Int, vararg days: Calendar) {
        TestHost.click(screen, field)
        val picker = ShadowDialog.getLatestDialog()
        val grids = ArrayList<GridView>()
        fun walk(view: View) {
            if (view is GridView) grids.add(view) else if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(picker.window!!.decorView)
        // Each grid holds Date items, and every grid is searched. A day that is on no grid is
        // skipped without error.
        for (day in days) for (grid in grids) for (p in 0 until grid.count) {
            if (iso(Calendar.getInstance().apply { time = grid.getItemAtPosition(p) as Date }) == iso(day)) {
                grid.performItemClick(grid.adapter.getView(p, null, grid), p, p.toLong())
            }
        }
        picker.findViewById<View>(com.applandeo.materialcalendarview.R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row shown in the chooser dialog that the field opens, after typing a search when given. */
    fun choose(screen: FragmentActivity, field: Int, row: String, search: String? = null) {
        TestHost.click(screen, field)
        // The chooser just opened is the last DialogFragment added.
        val dialog = screen.supportFragmentManager.fragments.last { it is DialogFragment }
        val rows = dialog.requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)
        if (search != null) {
            dialog.requireView().findViewById<SearchView>(ViewIds.sv_substitute).setQuery(search, false)
            // The search must narrow the list to exactly one row, or this wait times out.
            TestHost.waitUntil { rows.adapter!!.itemCount == 1 }
        }
        TestHost.clickRow(rows, row)
    }

    /** A picture that the device's camera or gallery hands back. */
    fun picture(): ByteArray = ByteArrayOutputStream().also {
        // A 60×80 bitmap compressed as JPEG at quality 90.
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Puts a camera app on the device, so that the app's capture intents resolve. */
    fun installCamera() {
        // Without a resolve entry, ACTION_IMAGE_CAPTURE has no handler on the Robolectric device.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
    }

    /** The camera app that [capture] started writes [picture] to the address it was given and returns. */
    fun takePicture(from: Activity, capture: Intent, picture: ByteArray = picture()) {
        // Writes to the EXTRA_OUTPUT uri and returns no data intent, the way a camera app does
        // when it is given an output uri.
        from.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(picture) }
        shadowOf(from).receiveResult(capture, Activity.RESULT_OK, null)
    }

    /** The fragment of that type that the screen shows now, if any. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?

    /** The server's leave, permit or sick request of that id. */
    fun request(server: AttendanceServer, id: String): JsonObject =
        server.data.getAsJsonArray("requests").map { it.asJsonObject }.first { it.get("id").asString == id }

    fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById(id)

    fun type(activity: Activity, id: Int, text: String) {
        // setText fires text watchers without focus or key events.
        view<EditText>(activity, id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        view<View>(activity, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen reached: its activity, its fragments and the texts shown on it. */
    fun describe(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.joinToString { it.javaClass.simpleName } ?: ""
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                val shown = if (view.text.isNullOrEmpty()) view.hint else view.text
                if (!shown.isNullOrBlank()) texts.add(shown.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return "activity: ${activity.javaClass.simpleName}\nfragments: $fragments\ntexts: ${texts.joinToString(" | ")}"
    }
}
