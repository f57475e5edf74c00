/*
 * Shows, adds to and submits the costs of one vehicle trip. onCreate reads either an open request
 * or a history entry from the Intent, fills the header and starts loading the vehicle list.
 * onVehicleListLoaded fills the plate spinner and, for a history entry only, chains the detail
 * fetch, whose lines onVehicleCostDetailLoaded writes into the details list that the adapter also
 * holds. New lines come from a dialog whose photo is taken through the camera and finished in
 * onActivityResult. submit sends every line as parallel lists with one photo part each, and the
 * presenter reports results and failures back through the VehicleCostDetailCallback methods until
 * onDestroy clears its disposables.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.VehicleCostDetailAdapter
import app.attendance.presenter2.VehicleCostPresenter
import app.attendance.presenter2.VehicleDetailHandler
import app.attendance.presenter2.VehicleErrorCallback
import app.attendance.presenter2.VehicleListCallback
import app.attendance.presenter2.VehicleListErrorCallback
import app.callback.VehicleCostDetailCallback
import app.resource.ViewIds
import app.ui.listeners.BaseActivity
import app.ui.listeners.VehicleCostBackListener
import app.ui.listeners.VehicleCostCancelListener
import app.ui.listeners.VehicleCostItemSelectedListener
import app.ui.listeners.VehicleCostPhotoListener
import app.ui.listeners.VehicleCostSaveListener
import app.util.AlertDialogs
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.DetailVehicleCostModel
import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import com.galvavan.pakuattendance.data.response.DetailVehicleCostResponse
import com.galvavan.pakuattendance.data.response.HistoryVehicleCostResponse
import com.galvavan.pakuattendance.data.response.RequestVehicleCostResponse
import com.galvavan.pakuattendance.data.response.VehicleListResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_vehicle_cost_add_edit_detail.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A driver's cost of one trip: from an open request it starts a new cost, from the history it
 * shows one, editable while its status is NEW. Each detail line has a kind, an amount and a photo.
 */
class VehicleCostAddEditDetailActivity : BaseActivity(), VehicleCostDetailCallback, View.OnClickListener {

    companion object {
        /**
         * Either argument may be null. onCreate treats a non-null history as an existing cost and
         * a non-null request as a new one. If both are given, the history's header fields and
         * plate are written last and win.
         */
        fun launch(activity: Activity, history: HistoryVehicleCostResponse.Data?, request: RequestVehicleCostResponse.Data?) {
            val intent = Intent(activity, VehicleCostAddEditDetailActivity::class.java)
            intent.putExtra("history_vehicle_cost", history)
            intent.putExtra("request_vehicle_cost", request)
            activity.startActivity(intent)
        }
    }

    lateinit var presenter: VehicleCostPresenter
    lateinit var adapter: VehicleCostDetailAdapter

    /**
     * The file that the next added line takes as its photo. showDetailDialog clears it, so a line
     * has no photo unless one is taken, and onActivityResult overwrites it with the compressed
     * image.
     */
    var photoFile: File? = null
    /**
     * Absolute path of the newest file from createImageFile; onActivityResult reads the captured
     * photo back from this path.
     */
    var currentPhotoPath: String = ""
    /**
     * The open add-line dialog, kept so that onActivityResult can show the taken photo inside it.
     */
    var dialogView: View? = null
    lateinit var spinnerItems: Array<String>

    /**
     * The lines on screen. The adapter holds this same list, so it is only changed in place and
     * each change is followed by notifyDataSetChanged.
     */
    private val details = ArrayList<DetailVehicleCostModel>()
    /**
     * Plates in the spinner's order, shifted by one because spinner position 0 is the prompt:
     * position 3 maps to platNumbers[2].
     */
    private val platNumbers = ArrayList<String>()
    private var history: HistoryVehicleCostResponse.Data? = null
    private var request: RequestVehicleCostResponse.Data? = null
    /**
     * "0" for a new cost, otherwise the history entry's id; submit sends it as the first field.
     */
    private var costTripId = "0"
    /**
     * Only "NEW" makes the cost editable. A history entry with no status gets an empty string, so
     * it opens read-only.
     */
    private var status = "NEW"
    /**
     * An empty value means no plate is chosen, and submit refuses to send.
     */
    private var selectedPlate = ""

    override fun getLayoutId(): Int = R.layout.activity_vehicle_cost_add_edit_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before any request starts, so every presenter callback reaches this screen.
        presenter.view = this
        // These are the detail kinds offered in the add-line dialog's spinner.
        spinnerItems = resources.getStringArray(R.array.vehicle_cost_details)
        history = intent.getParcelableExtra("history_vehicle_cost")
        request = intent.getParcelableExtra("request_vehicle_cost")
        history?.let {
            // A history entry with no id still gets "0", the same id a new cost uses.
            costTripId = it.costTripId ?: "0"
            status = it.statusCost ?: ""
        }

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), R.string.vehicle_cost)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(VehicleCostBackListener(this))

        // The adapter shares the details list and the status, and it uses the status to decide
        // whether existing lines can be changed.
        adapter.also {
            it.activity = this
            it.context = this
            it.models = details
            it.setStatus(status)
        }
        findViewById<RecyclerView>(ViewIds.rv_detail_vehicle_cost).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
        findViewById<AppCompatSpinner>(ViewIds.spinner_no_police_vehicle_cost).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 is the prompt and maps to an empty plate. Any other position p
                    // picks platNumbers[p - 1].
                    selectedPlate = if (position == 0) "" else platNumbers[position - 1]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Every one of these views reports its clicks to onClick, which tells them apart by id.
        listOf(ViewIds.tv_add_detail_vehicle_cost, ViewIds.btn_submit_vehicle_cost).forEach { findViewById<View>(it).setOnClickListener(this) }
        listOf(bt_cancel_add_detail_vehicle_cost, bt_send_add_detail_vehicle_cost, bt_cancel_edit_detail_vehicle_cost,
            bt_finish_edit_detail_vehicle_cost).forEach { it.setOnClickListener(this) }

        // The add-line link shows only for a NEW cost, and the submit button only when no history
        // entry was given. The edit bar shows only for an editable history entry. The cancel and
        // send pair stays hidden until addDetail adds a line to a history entry.
        val editable = status == "NEW"
        findViewById<View>(ViewIds.tv_add_detail_vehicle_cost).visibility = if (editable) View.VISIBLE else View.GONE
        findViewById<View>(ViewIds.btn_submit_vehicle_cost).visibility = if (history == null) View.VISIBLE else View.GONE
        constraint_effect_vehicle_cost_detail.visibility = if (history != null && editable) View.VISIBLE else View.GONE
        bt_cancel_add_detail_vehicle_cost.visibility = View.GONE
        bt_send_add_detail_vehicle_cost.visibility = View.GONE

        request?.let {
            findViewById<TextView>(ViewIds.tv_name_detail_vehicle_cost).text = "${it.vehicleReqNo} - ${it.name}"
            findViewById<EditText>(ViewIds.et_km_start_vehicle_cost).setText(it.startKm)
            findViewById<EditText>(ViewIds.et_km_end_vehicle_cost).setText(it.endKm)
            selectedPlate = it.planNo ?: ""
        }
        // This runs after the request block, so for a history entry its name, kilometres and plate
        // are the ones shown.
        history?.let {
            findViewById<TextView>(ViewIds.tv_name_detail_vehicle_cost).text = "${it.noRequest} - ${it.employeeRequest}"
            findViewById<EditText>(ViewIds.et_km_start_vehicle_cost).setText(it.startKm)
            findViewById<EditText>(ViewIds.et_km_end_vehicle_cost).setText(it.endKm)
            selectedPlate = it.platNo ?: ""
        }

        // The bar stays visible through the chained loads. It is hidden by onVehicleListLoaded
        // when there is no history entry, by onVehicleCostDetailLoaded, or by showFailure.
        findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.VISIBLE
        presenter.disposables.add(
            presenter.mService.getListVehicle()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleListCallback(presenter), VehicleListErrorCallback(presenter))
        )
    }

    override fun onVehicleListLoaded(data: VehicleListResponse?) {
        // The prompt takes spinner position 0, so names has one more entry than platNumbers.
        val names = arrayListOf("Pilih Nomor Kendaraan")
        platNumbers.clear()
        data?.data?.forEach { vehicle ->
            platNumbers.add(vehicle?.noPol ?: "")
            names.add(vehicle?.noPol ?: "")
        }
        findViewById<AppCompatSpinner>(ViewIds.spinner_no_police_vehicle_cost).run {
            adapter = ArrayAdapter(this@VehicleCostAddEditDetailActivity, android.R.layout.simple_spinner_item, names).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // indexOf gives -1 for a plate that is not in the list, so the selection falls to the
            // prompt at 0. A plate at index 2 selects position 3.
            setSelection(platNumbers.indexOf(selectedPlate) + 1)
        }
        val historyId = history?.costTripId
        // The details load only after the plate list is in place. For a new cost nothing more
        // loads, so the bar is hidden here.
        if (historyId == null) {
            findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.GONE
        } else {
            presenter.disposables.add(
                presenter.mService.getDetailVehicleCost(historyId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VehicleDetailHandler(presenter), VehicleErrorCallback(presenter))
            )
        }
    }

    override fun onVehicleCostDetailLoaded(data: DetailVehicleCostResponse?) {
        findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.GONE
        // The server's lines replace whatever the list held before.
        details.clear()
        data?.detail?.forEach { detail ->
            details.add(DetailVehicleCostModel().also {
                it.id = detail.costTripIdDet ?: ""
                it.cost = detail.biaya ?: ""
                it.detail = detail.keterangan ?: ""
                it.link = detail.photo
                // Lines from the server carry a link to their photo instead of a local file, and
                // they are marked as not drafts.
                it.isDraft = false
            })
        }
        adapter.notifyDataSetChanged()
    }

    @Throws(IOException::class)
    fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // createTempFile adds a unique part to the name, so two photos taken in the same second do
        // not collide. The file sits in the app's own pictures folder.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES)).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Adds a line that is not yet sent; typeCode "1" marks a kind the driver typed in.
     */
    fun addDetail(cost: String, detail: String, typeCode: String) {
        details.add(DetailVehicleCostModel().also {
            // Id "0" is what submit sends for a line that the server does not yet have.
            it.id = "0"
            it.cost = cost
            it.detail = detail
            it.another = typeCode
            it.photo = photoFile
        })
        adapter.notifyDataSetChanged()
        // For a history entry, the finish and cancel buttons give way to a send and cancel pair,
        // so the added lines can be sent with submit.
        if (history != null) {
            bt_cancel_add_detail_vehicle_cost.visibility = View.VISIBLE
            bt_send_add_detail_vehicle_cost.visibility = View.VISIBLE
            bt_cancel_edit_detail_vehicle_cost.visibility = View.GONE
            bt_finish_edit_detail_vehicle_cost.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with RESULT_OK is handled. A cancelled capture or any other result
        // leaves the dialog and the photo file as they were.
        if (requestCode != 2 || resultCode != Activity.RESULT_OK) return
        // The photo is turned upright and stored again as a small JPEG before it is shown.
        val path = Uri.parse(currentPhotoPath).path
        // A photo that cannot be turned upright ends the handling here, with nothing shown and
        // nothing written.
        val bitmap = AlertDialogs.rotateImage(path, AlertDialogs.decodeFile(path)) ?: return
        dialogView?.findViewById<ImageView>(ViewIds.iv_photo_dialog_add_detail_vehicle_cost)?.setImageBitmap(bitmap)
        val stream = ByteArrayOutputStream()
        // Quality 30 out of 100 keeps the upload small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream)
        try {
            // The compressed bytes overwrite photoFile, so the file that addDetail stores and
            // submit uploads is the small one.
            FileOutputStream(photoFile!!).use { it.write(stream.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.tv_add_detail_vehicle_cost -> showDetailDialog()
            // Both the first submit of a new cost and the send button for added lines go through
            // submit, which sends every line in details.
            ViewIds.btn_submit_vehicle_cost, R.id.bt_send_add_detail_vehicle_cost -> submit()
            R.id.bt_cancel_add_detail_vehicle_cost, R.id.bt_cancel_edit_detail_vehicle_cost,
            R.id.bt_finish_edit_detail_vehicle_cost -> finish()
        }
    }

    private fun showDetailDialog() {
        // Cleared so that a line added without taking a photo cannot inherit the previous line's
        // photo.
        photoFile = null
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_detail_vehicle_cost, null)
        this.dialogView = dialogView
        val dialog = AlertDialog.Builder(this, R.style.dialogCustom).create()
        dialog.setView(dialogView)
        // These mutable boxes are shared with the listeners: the selection listener writes the
        // typed kind, the show flag and the type code, and the save listener reads them when OK is
        // pressed.
        val otherDetail = Ref.ObjectRef<String>().also { it.element = "" }
        val showOtherField = Ref.BooleanRef()
        val typeCode = Ref.ObjectRef<String>().also { it.element = "0" }
        dialogView.findViewById<AppCompatSpinner>(ViewIds.spinner_detail_dialog_add_detail_vehicle_cost).run {
            adapter = ArrayAdapter(this@VehicleCostAddEditDetailActivity, android.R.layout.simple_spinner_item, spinnerItems).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            onItemSelectedListener = VehicleCostItemSelectedListener(this@VehicleCostAddEditDetailActivity, otherDetail, showOtherField, typeCode)
        }
        dialogView.findViewById<View>(ViewIds.iv_photo_dialog_add_detail_vehicle_cost).setOnClickListener(VehicleCostPhotoListener(this))
        dialogView.findViewById<View>(ViewIds.tv_cancel_dialog_add_detail_vehicle_cost).setOnClickListener(VehicleCostCancelListener(this, dialog))
        dialogView.findViewById<View>(ViewIds.tv_ok_dialog_add_detail_vehicle_cost)
            .setOnClickListener(VehicleCostSaveListener(this, showOtherField, otherDetail, typeCode, dialog))
        // The dialog closes only through its own cancel and OK listeners.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Wraps the current text of an EditText as a plain text part.
     */
    private fun text(id: Int) = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(id).text.toString())

    private fun submit() {
        val startKm = findViewById<EditText>(ViewIds.et_km_start_vehicle_cost).text
        val endKm = findViewById<EditText>(ViewIds.et_km_end_vehicle_cost).text
        // A plate, both kilometre fields and at least one line are required; otherwise only a
        // Snackbar shows and nothing is sent.
        if (selectedPlate.isEmpty() || startKm.isEmpty() || endKm.isEmpty() || details.isEmpty()) {
            Snackbar.make(findViewById(ViewIds.layout_vehicle_cost_add_edit_detail), getString(R.string.empty_data), Snackbar.LENGTH_SHORT).show()
            return
        }
        findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.VISIBLE
        val ids = ArrayList<String>()
        val costs = ArrayList<Int>()
        val descriptions = ArrayList<String>()
        val others = ArrayList<String>()
        val photos = ArrayList<MultipartBody.Part>()
        // Index i is the same line in every list, and that index also names the line's photo part.
        details.forEachIndexed { i, detail ->
            ids.add(detail.id)
            // A cost must parse as an Int, so a non-numeric value or one beyond Int's range throws
            // here.
            costs.add(detail.cost.toInt())
            descriptions.add(detail.detail)
            others.add(detail.another)
            val photo = detail.photo
            // A line without a photo still gets an empty part under the same photo[i] name, so the
            // photo list stays as long as the other lists.
            photos.add(
                if (photo != null) MultipartBody.Part.createFormData("photo[$i]", photo.name, RequestBody.create(MediaType.parse("multipart/form-data"), photo))
                else MultipartBody.Part.createFormData("photo[$i]", "", RequestBody.create(MediaType.parse("text"), ""))
            )
        }
        fun body(value: String) = RequestBody.create(MediaType.parse("text"), value)
        // The second field is the total of all lines: 50000 and 25000 send "75000". The third is
        // the request's detail id, otherwise the history's id, otherwise an empty string.
        presenter.submitVehicleCost(
            body(costTripId), body(costs.sum().toString()), body(request?.reqDetId ?: history?.costTripId ?: ""),
            body(selectedPlate), text(ViewIds.et_km_start_vehicle_cost), text(ViewIds.et_km_end_vehicle_cost),
            ids, costs, descriptions, others, photos
        )
    }

    override fun onDefaultVehicleCostItemLoaded(data: DefaultVehicleCostResponse?, position: Int) {
        // A line is removed from the screen only when the server answers with valid 1; any other
        // answer shows the server's message instead.
        if (data?.valid == 1) adapter.removeItem(position)
        else Toast.makeText(this, data?.message, Toast.LENGTH_SHORT).show()
    }

    override fun onVehicleCostSubmitted(data: DefaultVehicleCostResponse?) {
        findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.GONE
        Toast.makeText(this, data?.message, Toast.LENGTH_LONG).show()
        // Local photos are deleted only after a successful answer. On failure the screen stays
        // open with its files, so the same lines can be sent again.
        if (data?.valid == 1) {
            details.forEach { it.photo?.delete() }
            finish()
        }
    }

    /**
     * This answer is handled exactly like a submit answer.
     */
    override fun onDefaultVehicleCostLoaded(data: DefaultVehicleCostResponse?) = onVehicleCostSubmitted(data)

    /**
     * Every failure is shown the same way: the bar is hidden and one generic message appears,
     * whatever the error was.
     */
    private fun showFailure(error: Throwable?) {
        findViewById<ProgressBar>(ViewIds.pb_vehicle_cost_add_edit_detail).visibility = View.GONE
        Toast.makeText(this, getString(R.string.error_data_please), Toast.LENGTH_SHORT).show()
    }

    override fun onFetchFailed(message: Throwable?) = showFailure(message)

    override fun onSubmitFailed(message: Throwable?) = showFailure(message)

    override fun onDeleteFailed(message: Throwable?) = showFailure(message)

    override fun onError(t: Throwable?) = showFailure(t)

    override fun onDestroy() {
        // Clearing the subscriptions before the activity goes away stops later results from
        // calling back into this screen.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
