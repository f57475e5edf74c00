/*
 * Drives the profile area end to end under Robolectric. Each test starts an AttendanceServer
 * through TestHost.start and signs in through the real login screen. From the home menu it walks
 * into the account page, its detail and edit fragments, the password change, the help list, the id
 * card and statistics web pages, and the other-menu link list. The helpers build on TestHost:
 * account opens the account page, profileDetail opens the detail and waits for its name, and
 * changePassword fills and confirms the password form. Assertions read both the shown views and
 * the server's stored data through findUser, so each edit is checked where it lands.
 */
package com.galvavan.pakuattendance

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.dialog.ImageFullDialog
import app.attendance.fragment.ProfileDetailFragment
import app.attendance.fragment.ProfileEditFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import com.galvavan.pakuattendance.ui.activity.ProfileWebViewActivity
import com.galvavan.pakuattendance.ui.activity.WebViewActivity
import com.google.gson.JsonArray
import net.cachapa.expandablelayout.ExpandableLayout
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
import org.robolectric.shadows.ShadowToast
import stubserver.AttendanceServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Made new in setUp for every test and stopped in tearDown; the tests change its data and read
     * it back.
     */
    private lateinit var server: AttendanceServer

    @Before
    fun setUp() {
        // TestHost.start also resets the app's preferences and the FileProvider cache and sets
        // ApiClient's server URL property to this server, so it runs before any screen is built.
        server = TestHost.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Home, then the account page from its menu. */
    private fun account(user: String = "1001", password: String = "rahasia123"): FragmentActivity {
        // The cast to FragmentActivity is needed for the supportFragmentManager lookups that the
        // tests make on home.
        val home = TestHost.loginAs(user, password) as FragmentActivity
        // The account page opens inside the same home activity, so home is returned rather than a
        // followed activity.
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.my_account))
        return home
    }

    private fun text(activity: FragmentActivity, id: Int) = TestHost.view<TextView>(activity, id).text.toString()

    private fun profileDetail(home: FragmentActivity): FragmentActivity {
        // The detail fills its fields after it opens; waiting for a non-empty name keeps later
        // reads from seeing blank views.
        TestHost.click(home, ViewIds.tv_profile)
        TestHost.waitUntil { text(home, ViewIds.tv_name_profile_detail).isNotEmpty() }
        return home
    }

    @Test
    fun accountPageShowsTheUserAndTheirPhoto() {
        val home = account()
        assertEquals("Budi Santoso", text(home, ViewIds.tv_profile_name))
        assertEquals("Staff", text(home, ViewIds.tv_profile_position))
        // Tapping the photo must add an ImageFullDialog to the fragment manager.
        TestHost.click(home, ViewIds.iv_profile_photo)
        assertTrue(home.supportFragmentManager.fragments.any { it is ImageFullDialog })
    }

    @Test
    fun profileDetailOpensTheWorkLocationLink() {
        val home = profileDetail(account())
        assertEquals("budi@paku.example", text(home, ViewIds.tv_email_profile_detail))
        // Waits until the detail fragment's linkInfo is set before clicking the address, so the
        // click comes after the link data has arrived.
        TestHost.waitUntil { (home.supportFragmentManager.fragments.first { it is ProfileDetailFragment } as ProfileDetailFragment).linkInfo != null }
        TestHost.click(home, ViewIds.tv_address_gps_profile_detail)
        // follow builds the activity that the click started; its WebView must have been asked to
        // load the work-location link.
        val web = TestHost.follow(home)
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertEquals("http://127.0.0.1/lokasi", shadowOf(TestHost.view<WebView>(web, ViewIds.webView)).lastLoadedUrl)
    }

    @Test
    fun editedProfileIsReadBack() {
        val home = profileDetail(account())
        TestHost.click(home, ViewIds.btn_edit_profile)
        // Typing waits until the edit fragment exists and its address field is prefilled, so the
        // text goes into loaded fields.
        TestHost.waitUntil { home.supportFragmentManager.fragments.any { it is ProfileEditFragment } &&
            home.findViewById<EditText>(ViewIds.et_address_profile)?.text?.isNotEmpty() == true }
        TestHost.type(home, ViewIds.et_address_profile, "Jl. Sudirman No. 9, Bandung")
        TestHost.click(home, ViewIds.btn_submit_edit_profile)
        // The toast marks the server's answer; only then is the stored address read back through
        // findUser.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Profil berhasil diubah" }
        assertEquals("Jl. Sudirman No. 9, Bandung",
            server.findUser("loginUser", "1001")!!.getAsJsonObject("profile").get("address").asString)

        // back on the detail page; a required field left empty sends nothing
        TestHost.click(home, ViewIds.btn_edit_profile)
        // The second edit waits for the name field to be filled again before clearing it.
        TestHost.waitUntil { home.findViewById<EditText>(ViewIds.et_name_profile)?.text?.isNotEmpty() == true }
        TestHost.type(home, ViewIds.et_name_profile, "")
        TestHost.click(home, ViewIds.btn_submit_edit_profile)
        // An empty required name must stop the submit on the screen: the toast is read at once and
        // the server's name is still the old one.
        assertEquals("Masih ada data wajib yang kosong", ShadowToast.getTextOfLatestToast())
        assertEquals("Budi Santoso", server.findUser("loginUser", "1001")!!.getAsJsonObject("profile").get("name").asString)
    }

    /**
     * Types the old and new passwords, submits, then presses the positive button of the latest
     * AlertDialog; the idle runs the work that this click posted to the main thread.
     */
    private fun changePassword(home: FragmentActivity, old: String, new: String) {
        TestHost.type(home, ViewIds.old_password, old)
        TestHost.type(home, ViewIds.new_password, new)
        TestHost.click(home, ViewIds.button_submit_change_password)
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordChangeNeedsTheOldPassword() {
        val home = account()
        TestHost.click(home, ViewIds.tv_profile_password)
        // A wrong old password must be refused with a snackbar before the right one is tried.
        changePassword(home, "keliru", "baru12345")
        TestHost.waitUntil { snackbarShows(home, "Password lama salah") }
        changePassword(home, "rahasia123", "baru12345")
        TestHost.waitUntil { snackbarShows(home, home.getString(R.string.change_password_success)) }
        // Signing in again with the new password must reach HomeActivity, which shows that the
        // server stored it.
        assertEquals(HomeActivity::class.java, TestHost.loginAs("1001", "baru12345").javaClass)
    }

    /**
     * Searches the whole window for views that show the message and keeps only the Material
     * snackbar's text view, so the same words elsewhere on screen do not count.
     */
    private fun snackbarShows(activity: FragmentActivity, message: String): Boolean {
        val texts = ArrayList<View>()
        activity.window.decorView.findViewsWithText(texts, message, View.FIND_VIEWS_WITH_TEXT)
        return texts.any { it.id == com.google.android.material.R.id.snackbar_text }
    }

    @Test
    fun helpPageExpandsAnAnswer() {
        val home = account()
        TestHost.click(home, ViewIds.tv_profile_help)
        val rows = TestHost.view<RecyclerView>(home, ViewIds.rv_faq)
        // The FAQ rows load from the server; the list is laid out only after both rows are in the
        // adapter.
        TestHost.waitUntil { rows.adapter!!.itemCount == 2 }
        // RecyclerView creates no child views until it is measured and laid out; 1080 by 4000
        // pixels leaves room for both rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.expand_button).text == "Bagaimana mengajukan cuti?" }
        // Clicking the row's container must expand its ExpandableLayout and show that question's
        // answer.
        row.findViewById<View>(ViewIds.cl_item_fnq).performClick()
        assertTrue(row.findViewById<ExpandableLayout>(ViewIds.expandable_layout).isExpanded)
        assertEquals("Buka menu Permohonan Cuti lalu tekan Tambah.", row.findViewById<TextView>(ViewIds.tv_expand_content).text)
    }

    @Test
    fun idCardAndStatisticsPagesAreTheUsers() {
        val home = account()
        TestHost.click(home, ViewIds.tv_id_card)
        val card = TestHost.follow(home)
        // The id card opens in ProfileWebViewActivity, and its URL must carry the user's emp_id.
        assertEquals(ProfileWebViewActivity::class.java, card.javaClass)
        assertTrue(shadowOf(TestHost.view<WebView>(card, ViewIds.webView)).lastLoadedUrl.contains("emp_id=1001"))
        // The statistics page is followed from home in the same way and must carry the user's
        // u_id.
        TestHost.click(home, ViewIds.tv_personal_statistic)
        val statistics = TestHost.follow(home)
        assertTrue(shadowOf(TestHost.view<WebView>(statistics, ViewIds.webView)).lastLoadedUrl.contains("u_id=1001"))
    }

    @Test
    fun otherMenuLinksOpenInTheBrowserOfTheApp() {
        val home = TestHost.loginAs("1001", "rahasia123")
        // The other menu is a separate activity, so it is followed from home rather than found
        // inside it.
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.another_menu))
        val menu = TestHost.follow(home)
        assertEquals(AnotherMenuActivity::class.java, menu.javaClass)
        val rows = TestHost.view<RecyclerView>(menu, ViewIds.rv_another_menu)
        TestHost.waitUntil { rows.adapter!!.itemCount == 2 }
        TestHost.clickRow(rows, "Portal HR")
        val web = TestHost.follow(menu)
        assertEquals(WebViewActivity::class.java, web.javaClass)
        assertEquals("http://127.0.0.1/portal", shadowOf(TestHost.view<WebView>(web, ViewIds.webView)).lastLoadedUrl)
        // a link to a page of the site loads in the app's browser
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("html", "text/html")
        val page = TestHost.view<WebView>(web, ViewIds.webView)
        // A false result from shouldOverrideUrlLoading means that the WebView loads the page
        // itself.
        assertFalse(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "http://127.0.0.1/portal/info.html"))
        val toolbar = TestHost.view<Toolbar>(web, ViewIds.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The toolbar's first ImageButton child is where Toolbar puts its navigation icon; tapping
        // it must finish the browser screen.
        assertTrue(web.isFinishing)
    }

    @Test
    fun otherMenuShowsLinksThatComeAfterAnEmptyListAndStopsOnAnError() {
        // The stored links are swapped for an empty array so that the first load shows the no-data
        // view; the removed array is kept to put back later.
        val links = server.data.remove("links").asJsonArray
        server.data.add("links", JsonArray())
        val home = TestHost.loginAs("1001", "rahasia123")
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.another_menu))
        val menu = TestHost.follow(home)
        val refresh = TestHost.view<SwipeRefreshLayout>(menu, ViewIds.sr_another_menu)
        TestHost.waitUntil { TestHost.view<View>(menu, ViewIds.no_data_another_menu).visibility == View.VISIBLE }

        // Putting the links back and pulling to refresh must show both rows, hide the no-data view
        // and stop the spinner.
        server.data.add("links", links)
        TestHost.pullToRefresh(refresh)
        val rows = TestHost.view<RecyclerView>(menu, ViewIds.rv_another_menu)
        TestHost.waitUntil { rows.adapter!!.itemCount == 2 && !refresh.isRefreshing }
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(View.GONE, TestHost.view<View>(menu, ViewIds.no_data_another_menu).visibility)

        server.fail("GET /MonitRest/index.php/v1/webview/getlink")
        // pullToRefresh only calls the listener and never turns the spinner on, so it is set on by
        // hand. With server.fail set for the link request, the wait passes only if the error path
        // turns it off.
        refresh.isRefreshing = true
        TestHost.pullToRefresh(refresh)
        TestHost.waitUntil { !refresh.isRefreshing }
    }
}
