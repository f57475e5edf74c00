/*
 * Runs the personal documents screen under Robolectric against a stub attendance server. Each test
 * logs in, opens the documents list from the account page, and then either picks, previews and
 * uploads a picture or makes one server call fail. The helpers are meant to be called in order:
 * documents() waits for the three rows, and pick() opens a row's source dialog and returns the
 * intent that the screen started for a result. The test replies to that intent, and then upload()
 * and returnResult() carry the flow back up. Camera permission is granted and the server started
 * before every test, and the server is stopped after it.
 */
package com.galvavan.pakuattendance

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import app.resource.ViewIds
import com.galvavan.pakuattendance.ui.activity.DocumentActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class DocumentTest {

    /**
     * Assigned in setUp before each test and stopped in tearDown; tests read it for stored files
     * and use it to make one endpoint fail.
     */
    private lateinit var server: AttendanceServer

    /**
     * The same bytes are fed to the app as the chosen or captured picture and compared with
     * assertArrayEquals against what the server stored, so any change to the content along the way
     * fails the test.
     */
    private val picture = TestHost.picture()

    @Before
    fun setUp() {
        server = TestHost.start()
        // Granted before any screen is built, so the camera source of the picker needs no
        // permission reply from the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = server.stop()

    private fun list(activity: Activity) = TestHost.view<RecyclerView>(activity, ViewIds.rv_document)

    /** My documents, from the account page of home. */
    private fun documents(): Activity {
        val home = TestHost.loginAs("1001", "rahasia123")
        TestHost.clickRow(TestHost.view(home, ViewIds.rv_home_menu), home.getString(R.string.my_account))
        TestHost.click(home, ViewIds.tv_document_personal)
        val documents = TestHost.follow(home)
        // The list loads asynchronously; without this wait clickRow and shownFile could run
        // against an empty adapter.
        TestHost.waitUntil { list(documents).adapter!!.itemCount == 3 }
        return documents
    }

    /** A document's card, then the picker's source (0 camera, 1 gallery); the app asked for. */
    private fun pick(documents: Activity, title: String, source: Int): Intent {
        TestHost.clickRow(list(documents), title)
        // The card click shows an AlertDialog whose list holds the sources, and the item index
        // passed below is the source number itself.
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // A real item view from the adapter is passed, so the dialog's click listener gets the
        // same arguments that a tap would give it.
        options.performItemClick(options.adapter.getView(source, null, options), source, source.toLong())
        // Runs the posted click handling, so the activity start is recorded before it is read on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading nextStartedActivityForResult takes that start off Robolectric's record, and the
        // returned intent lets the caller reply to the exact request.
        return shadowOf(documents).nextStartedActivityForResult.intent
    }

    /** Hands the result of [child] back to the screen that started it. */
    private fun returnResult(parent: Activity, child: Activity) {
        // The child's own intent identifies the request, so the parent matches the result to the
        // start it made, and then the looper runs the reaction.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The upload screen's button and confirmation, up to its closing. */
    private fun upload(upload: Activity) {
        TestHost.click(upload, ViewIds.btn_upload_document)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The upload ends asynchronously after the positive button, so the helper returns only
        // once the upload screen has begun finishing.
        TestHost.waitUntil { upload.isFinishing }
    }

    private fun shownFile(documents: Activity, title: String): String {
        // Reads the adapter's items directly, so no layout pass is needed to see a row's file.
        val docs = (list(documents).adapter as app.attendance.adapter.DocumentAdapter).listItem
        return docs.first { it.docName == title }.docFile
    }

    @Test
    fun myDocumentsAreListed() {
        val documents = documents()

        assertEquals("Unggah foto dokumen pribadi yang masih berlaku.", TestHost.view<TextView>(documents, ViewIds.tv_note_document).text.toString())
        assertEquals(listOf("KTP", "NPWP", "Kartu Keluarga"),
            (list(documents).adapter as app.attendance.adapter.DocumentAdapter).listItem.map { it.docName })
        // No file has been uploaded for this document yet, so its file is an empty string.
        assertEquals("", shownFile(documents, "KTP"))
    }

    @Test
    fun aPictureFromTheGalleryIsUploadedAndListed() {
        val documents = documents()
        val request = pick(documents, "NPWP", 1)
        val chosen = Uri.parse("content://media/external/images/media/7")
        // Makes the content URI readable through the screen's resolver, returning the test
        // picture, so the app can load what the gallery reply points to.
        shadowOf(documents.contentResolver).registerInputStream(chosen, ByteArrayInputStream(picture))
        // Replies to the gallery request as a picker would, with RESULT_OK and the chosen URI as
        // the data.
        shadowOf(documents).receiveResult(request, Activity.RESULT_OK, Intent().setData(chosen))
        val preview = TestHost.follow(documents)
        TestHost.click(preview, ViewIds.btn_next)
        val upload = TestHost.follow(preview)
        upload(upload)

        assertEquals("Dokumen berhasil diunggah", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(picture, server.files["dokumen/1001-2.jpg"])
        // Results travel back in the reverse of the opening order: upload to preview, then preview
        // to the list, whose reaction reloads the rows checked below.
        returnResult(preview, upload)
        returnResult(documents, preview)
        TestHost.waitUntil { shownFile(documents, "NPWP").endsWith("/dokumen/1001-2.jpg") }
    }

    @Test
    fun aPictureByCameraIsUploaded() {
        TestHost.installCamera()
        val documents = documents()
        TestHost.takePicture(documents, pick(documents, "KTP", 0), picture)
        upload(TestHost.follow(documents))

        assertArrayEquals(picture, server.files["dokumen/1001-1.jpg"])
    }

    @Test
    fun aPictureByCameraIsUploadedAfterTheScreenIsRecreated() {
        TestHost.installCamera()
        val documents = documents()
        val capture = pick(documents, "KTP", 0)
        // Android recreates the screen while the camera app is open
        val state = Bundle()
        // The state is saved while the capture is still pending, so the output URI from the
        // capture intent must survive in the bundle for the recreated screen to find the picture.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(documents, state)
        // Built from the same intent and set up with the saved bundle, as Android does when it
        // recreates a screen.
        val recreated = Robolectric.buildActivity(DocumentActivity::class.java, documents.intent).setup(state).get()
        // Writes the picture to the EXTRA_OUTPUT URI of the first screen's capture intent,
        // standing in for the camera app, which returns no data.
        recreated.contentResolver.openOutputStream(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(picture) }
        shadowOf(recreated).callOnActivityResult(0, Activity.RESULT_OK, null)
        upload(TestHost.follow(recreated))
    }

    @Test
    fun aFailedUploadLeavesTheScreenUsable() {
        TestHost.installCamera()
        val documents = documents()
        TestHost.takePicture(documents, pick(documents, "KTP", 0), picture)
        val upload = TestHost.follow(documents)
        // Only the upload call fails, so everything before the confirmation behaves as in the
        // successful case.
        server.fail("POST /MonitRest/index.php/v2/Documents/document_upload")
        TestHost.click(upload, ViewIds.btn_upload_document)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == upload.getString(R.string.error_app10) }

        // After the error toast the latest dialog is closed, so the screen is left usable.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aListThatFailsToLoadStopsItsSpinnerAndSaysSo() {
        val documents = documents()
        server.fail("GET /MonitRest/index.php/v2/Documents/document_list")
        val refresh = TestHost.view<SwipeRefreshLayout>(documents, ViewIds.sr_document)
        // Set on first so that waiting for it to turn off shows that the failing load path stops
        // the spinner.
        refresh.isRefreshing = true
        TestHost.pullToRefresh(refresh)
        TestHost.waitUntil { !refresh.isRefreshing }
        assertEquals(documents.getString(R.string.error_data_please), ShadowToast.getTextOfLatestToast())
    }
}
