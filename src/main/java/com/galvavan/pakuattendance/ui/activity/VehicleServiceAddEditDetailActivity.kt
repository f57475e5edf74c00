/*
 * Screen for creating, editing or viewing one vehicle service record, which holds a date, a plate,
 * a km reading and a list of cost items that may each carry a photo. onCreate registers the
 * activity with the presenter and requests the vehicle list. onVehicleListLoaded fills the plate
 * spinner, then reads the intent extras and either stops or loads the saved record, locking the
 * inputs for any status other than "0" or "1". Cost items collect in detailList, which the adapter
 * receives as its listModel. Submitting flattens that list into parallel lists and multipart parts
 * for the presenter, and on a successful reply the local photo files are deleted and the screen
 * closes.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.DetailVehicleServiceModel
import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import com.galvavan.pakuattendance.data.response.VehicleListResponse
import com.galvavan.pakuattendance.data.response.VehicleServiceDetailResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.attendance.adapter.DetailVehicleCostAdapter
import app.callback.VehicleCostCallback
import app.attendance.presenter2.VehicleServicePresenter
import app.ui.listeners.BaseActivity
import app.ui.listeners.VehicleServiceDetailFinishListener
import app.ui.listeners.VehicleServicePhotoListener
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import app.util.AlertDialogs
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.VehicleServiceDialogClickListener

class VehicleServiceAddEditDetailActivity : BaseActivity(), VehicleCostCallback, AdapterView.OnItemSelectedListener, OnSelectDateListener, View.OnClickListener {
    /**
     * Passes the service id and status as extras that onVehicleListLoaded reads back. Status "0"
     * loads nothing, "1" loads the record as editable, and any other value loads it read-only.
     */
    companion object Navigator {
        fun launch(activity: Activity, id: String, status: String) {
            val intent = Intent(activity, VehicleServiceAddEditDetailActivity::class.java)
            intent.putExtra("service_id", id)
            intent.putExtra("status_vehicle_service", status)
            activity.startActivity(intent)
        }
    }

    /**
     * Replaced each time the add-detail dialog opens, and onActivityResult draws the camera
     * preview into it. It must therefore be assigned before a camera result arrives.
     */
    lateinit var dialogView: View
    /**
     * Set by createImageFile and read back by onActivityResult once the camera returns.
     */
    lateinit var currentPhotoPath: String
    /**
     * Attached to the next item added by addDetail, and reset to null whenever the add-detail
     * dialog opens.
     */
    @JvmField var photoFile: File? = null
    private var photoBitmap: Bitmap? = null
    /**
     * Parallel lists rebuilt on every submit, where index i in each list refers to detailList[i].
     */
    private var detailIds = ArrayList<String>()
    private var detailCosts = ArrayList<Int>()
    private var detailDescriptions = ArrayList<String>()
    private var photoParts = ArrayList<MultipartBody.Part>()
    @Inject
    lateinit var mPresenter: VehicleServicePresenter
    @Inject
    lateinit var mAdapter: DetailVehicleCostAdapter
    private lateinit var detailList: ArrayList<DetailVehicleServiceModel>
    /**
     * Holds the plates in spinner order without the prompt entry, so spinner position p maps to
     * platNumbers[p - 1].
     */
    private var platNumbers = ArrayList<String>()
    private var serviceId = ""
    private var status = ""
    /**
     * An empty value means no plate is chosen, and submit refuses to proceed while it stays empty.
     */
    private var selectedPlate = ""
    private var totalCost = ""

    /**
     * New items get id "0", which marks them as local and not yet stored on the server.
     * removeDetail and submit both tell local items from saved ones by this id.
     */
    fun addDetail(cost: String, detail: String) {
        val model = DetailVehicleServiceModel().also {
            it.id = "0"
            it.cost = cost
            it.detail = detail
            it.photo = photoFile
            it.link = ""
        }
        detailList.add(model)

        mAdapter.notifyDataSetChanged()
    }

    fun removeDetail(position: Int) {
        // A local item is removed at once and its temporary photo file is deleted with it.
        if (detailList[position].id == "0") {
            detailList[position].photo!!.delete()
            mAdapter.removeItem(position)
        } else {
            // A saved item needs a server delete first. The position travels with the request so
            // onDefaultVehicleCostItemLoaded can remove the right row when the delete succeeds.
            findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.VISIBLE

            val id = detailList[position].id
            mPresenter.deleteDefaultDetailVehicleService(id, position)
        }
    }

    override fun onVehicleListLoaded(response: VehicleListResponse?) {
        // When the list is empty the spinner stays unfilled, but the extras below are still
        // processed.
        if (!response!!.data.isNullOrEmpty()) {
            val vehicleAdapter = ArrayList<String>()
            // The prompt entry sits at index 0, so this list is always one longer than
            // platNumbers.
            vehicleAdapter.add("Pilih Nomor Kendaraan")
            platNumbers.clear()
            for (i in 0 until response.data!!.size) {
                vehicleAdapter.add(response.data[i]!!.noPol!!)
                platNumbers.add(response.data[i]!!.noPol!!)
            }

            val dataAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, vehicleAdapter).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            findViewById<AppCompatSpinner>(R.id.spinner_no_police_vehicle_service).also {
                it.adapter = dataAdapter
            }
        }

        // Runs after the spinner is filled, so onVehicleServiceDetailLoaded can find the position
        // of the saved plate.
        val extras = intent.extras

        if (extras != null) {
            serviceId = extras.getString("service_id")!!
            status = extras.getString("status_vehicle_service")!!
            mAdapter.status = status
            when (status) {
                "0" -> {
                    findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
                    return
                }
                "1" -> mPresenter.loadVehicleServiceDetail(serviceId)
                else -> {
                    mPresenter.loadVehicleServiceDetail(serviceId)
                    findViewById<Button>(R.id.btn_submit_vehicle_service).visibility = View.GONE
                    findViewById<EditText>(R.id.et_date_vehicle_service).isEnabled = false
                    findViewById<AppCompatSpinner>(R.id.spinner_no_police_vehicle_service).isEnabled = false
                    findViewById<EditText>(R.id.et_km_vehicle_service).isEnabled = false
                    findViewById<TextView>(R.id.tv_add_detail_vehicle_service).visibility = View.GONE
                }
            }
        }
    }

    override fun onVehicleServiceDetailLoaded(response: VehicleServiceDetailResponse?) {
        findViewById<EditText>(R.id.et_date_vehicle_service).setText(response?.dateService)

        // The index is offset by 1 to skip the prompt entry. For example, with platNumbers = [A,
        // B] and a saved plate B, i is 1 and the spinner selects position 2.
        for (i in platNumbers.indices) {
            if (platNumbers[i] == response?.noPol) {
                findViewById<AppCompatSpinner>(R.id.spinner_no_police_vehicle_service).setSelection(i + 1)
                break
            }
        }

        val details = response?.detail
        if (!details.isNullOrEmpty()) {
            // Saved items keep their server id and show a remote link instead of a local photo
            // file.
            for (i in 0 until details.size) {
                val model = DetailVehicleServiceModel().also {
                    it.id = details[i]!!.detServiceId!!
                    it.cost = details[i]!!.biaya!!
                    it.detail = details[i]!!.keterangan!!
                    it.link = details[i]!!.url!!
                    it.photo = null
                    it.isDraft = false
                }

                detailList.add(model)
            }
        }

        // Assigned directly as well as through the spinner callback, so submit sees the plate even
        // before onItemSelected fires.
        selectedPlate = response!!.noPol!!
        mAdapter.notifyDataSetChanged()

        findViewById<EditText>(R.id.et_km_vehicle_service).setText(response.kmVehicle)
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The timestamp makes the prefix readable, and createTempFile adds its own unique suffix
        // to the name.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result code of 0 equals Activity.RESULT_CANCELED, so a cancelled camera leaves the
        // preview and the file untouched.
        if (resultCode == 0) {
            return
        }

        // Camera result: preview the photo, then write it back compressed
        if (requestCode == 2) {
            // Parsing a plain path gives a Uri whose path is that same path string.
            val myUri = Uri.parse(currentPhotoPath)
            val bitmap = AlertDialogs.decodeFile(myUri.path)

            // The returned bitmap feeds both the dialog preview and the compressed file written
            // below.
            photoBitmap = AlertDialogs.rotateImage(myUri.path, bitmap)
            dialogView.findViewById<ImageView>(R.id.iv_photo_dialog_add_detail_vehicle_service).setImageBitmap(photoBitmap)

            val file = photoFile!!
            val stream = ByteArrayOutputStream()
            val bitmapPhoto: Bitmap = photoBitmap!!
            // JPEG quality 30 out of 100, and the bytes overwrite photoFile, so the version that
            // gets uploaded is this rotated, compressed one.
            bitmapPhoto.compress(Bitmap.CompressFormat.JPEG, 30, stream)
            val bytes = stream.toByteArray()
            try {
                val fo = FileOutputStream(file)
                fo.write(bytes)
                fo.flush()
                fo.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun initListeners() {
        findViewById<View>(R.id.et_date_vehicle_service).setOnClickListener(this)
        findViewById<View>(R.id.tv_add_detail_vehicle_service).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit_vehicle_service).setOnClickListener(this)
    }

    /**
     * Reply to a single-item delete: when valid is 1 the row at the position passed from
     * removeDetail is removed; otherwise a snackbar reports the failure.
     */
    override fun onDefaultVehicleCostItemLoaded(response: DefaultVehicleCostResponse?, position: Int) {
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE

        if (response!!.valid == 1) {
            mAdapter.removeItem(position)
        } else {
            Snackbar.make(findViewById(R.id.layout_vehicle_service_add_edit_detail), "gagal menghapus, coba lagi", Snackbar.LENGTH_SHORT)
                    .show()
        }
    }

    override fun onFetchFailed(error: Throwable?) {
        // Load failures are only logged and the progress bar hidden, and the user sees no message.
        Log.d("aaaaaaaaa", error.toString())
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
    }

    override fun onError(error: Throwable?) {
        Log.d("aaaaaaaaa", error.toString())
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(spinner: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (spinner!!.id == R.id.spinner_no_police_vehicle_service) {
            // Position 0 is the prompt, so choosing it clears the plate.
            selectedPlate = if (position == 0) {
                ""
            } else {
                platNumbers[position - 1]
            }
        }
    }

    override fun onSelect(dates: List<Calendar>) {
        // Only the first picked date is used, and an empty pick is ignored.
        if (dates.isNullOrEmpty()) {
            return
        }

        val dateTime = dates[0].time
        // The field holds the date in yyyy-MM-dd form, and that same text is sent on submit.
        val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateTime)
        findViewById<EditText>(R.id.et_date_vehicle_service).setText(dateString)
    }

    override fun onDefaultVehicleCostLoaded(response: DefaultVehicleCostResponse?) {
        // Reply to the whole submit. On success every local photo file is deleted and the screen
        // finishes. On failure the progress bar is hidden and the entered data stays in place for
        // another try.
        if (response!!.valid == 1) {
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()

            for (it in detailList.indices) {
                if (detailList[it].photo != null) {
                    detailList[it].photo!!.delete()
                }
            }

            finish()
        } else {
            findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onSubmitFailed(error: Throwable?) {
        Log.d("aaaaaaaaa", error.toString())
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
    }

    override fun onDeleteFailed(error: Throwable?) {
        Log.d("aaaaaaaaa", error.toString())
        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_service_add_edit_detail
    }

    /**
     * The presenter's view is set before the list request so the callback reaches this activity.
     * detailList is assigned only after that request starts, so the callback must arrive after
     * onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.VISIBLE
        mPresenter.also {
            it.view = this
            it.getDefaultVehicleList()
        }

        detailList = ArrayList()
        mAdapter.also {
            it.activity = this
            it.mContext = this
            it.listModel = detailList
        }

        setupToolbar(findViewById(R.id.toolbar), R.string.vehicle_service)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
                VehicleServiceDetailFinishListener(this)
        )

        findViewById<RecyclerView>(R.id.rv_detail_vehicle_service).also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            it.adapter = mAdapter
        }

        findViewById<AppCompatSpinner>(R.id.spinner_no_police_vehicle_service).also {
            it.onItemSelectedListener = this
        }

        initListeners()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.et_date_vehicle_service -> {
                Calendar.getInstance().also { date ->
                    date.add(Calendar.DATE, 0)
                    DatePickerBuilder(this, this).also {
                        it.pickerType(1)
                        it.date(date)
                        it.headerColor(R.color.colorPrimary)
                        it.selectionColor(R.color.colorPrimary)
                        it.pickerType(1)
                    }.also { picker ->
                        picker.build().show()
                    }
                }
            }
            R.id.tv_add_detail_vehicle_service -> {
                // Cleared so an item added without a new photo gets null rather than the previous
                // dialog's file.
                photoFile = null
                val inflater = LayoutInflater.from(this)
                val builder = AlertDialog.Builder(this, R.style.dialogCustom)

                // A new view is inflated on each open, so later camera results update the most
                // recent dialog.
                dialogView = inflater.inflate(
                        R.layout.dialog_add_detail_vehicle_service,
                        null
                )

                val dialog = builder.create()
                dialog.setView(dialogView)

                with(dialogView) {
                    findViewById<ImageView>(R.id.iv_photo_dialog_add_detail_vehicle_service).also{ photo ->
                        photo.setOnClickListener(VehicleServicePhotoListener(this@VehicleServiceAddEditDetailActivity))
                    }

                    findViewById<TextView>(R.id.tv_cancel_dialog_add_detail_vehicle_service).also{ cancel ->
                        cancel.setOnClickListener(VehicleServiceDialogClickListener(0, this@VehicleServiceAddEditDetailActivity, dialog))
                    }

                    findViewById<TextView>(R.id.tv_ok_dialog_add_detail_vehicle_service).also{ ok ->
                        ok.setOnClickListener(VehicleServiceDialogClickListener(1, this@VehicleServiceAddEditDetailActivity, dialog))
                    }
                }

                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
            R.id.btn_submit_vehicle_service -> {
                val dateService = findViewById<EditText>(R.id.et_date_vehicle_service).text.isNotEmpty()
                val kmVehicle = findViewById<EditText>(R.id.et_km_vehicle_service).text.isNotEmpty()

                // Date, plate, km reading and at least one item are all required; if any is
                // missing only a snackbar is shown.
                if (dateService && selectedPlate.isNotEmpty() && kmVehicle && detailList.isNotEmpty()) {
                    findViewById<ProgressBar>(R.id.pb_vehicle_service_add_edit_detail).visibility = View.VISIBLE
                    detailIds.clear()
                    detailCosts.clear()
                    detailDescriptions.clear()
                    photoParts.clear()
                    var total = 0
                    for (i in detailList.indices) {
                        detailIds.add(detailList[i].id)
                        // Costs are parsed with toInt, so each one must be an integer string. For
                        // example, costs "50000" and "25000" give a total of 75000, sent as
                        // "75000".
                        detailCosts.add(detailList[i].cost.toInt())
                        detailDescriptions.add(detailList[i].detail)

                        total += detailList[i].cost.toInt()

                        // Every item gets a photo[i] part, with an empty part and an empty file
                        // name when there is no photo. This keeps the part indexes aligned with
                        // the other lists.
                        if (detailList[i].photo != null) {
                            val photoFile = RequestBody.create(MediaType.parse("multipart/form-data"), detailList[i].photo!!)
                            val photoPart = MultipartBody.Part.createFormData("photo[$i]", detailList[i].photo!!.name, photoFile)
                            photoParts.add(photoPart)
                        } else {
                            val photoFile = RequestBody.create(MediaType.parse("text"), "")
                            val photoPart = MultipartBody.Part.createFormData("photo[$i]", "", photoFile)
                            photoParts.add(photoPart)
                        }
                    }
                    totalCost = total.toString()

                    // The scalar fields go out as separate text request bodies next to the lists
                    // and photo parts.
                    val serviceIdBody = RequestBody.create(MediaType.parse("text"), serviceId)
                    val dateServiceBody = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.et_date_vehicle_service).text.toString())
                    val platBody = RequestBody.create(MediaType.parse("text"), selectedPlate)
                    val kmVehicleBody = RequestBody.create(MediaType.parse("text"), findViewById<EditText>(R.id.et_km_vehicle_service).text.toString())
                    val totalCostBody = RequestBody.create(MediaType.parse("text"), totalCost)

                    mPresenter.submitVehicleService(serviceIdBody, dateServiceBody, platBody, kmVehicleBody, totalCostBody, detailIds, detailCosts, detailDescriptions, photoParts)
                } else {
                    Snackbar.make(findViewById(R.id.layout_vehicle_service_add_edit_detail), getString(R.string.empty_data), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
}
