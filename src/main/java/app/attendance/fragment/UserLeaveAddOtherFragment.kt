/*
 * A screen for filing or editing a non-regular leave request. The presenter loads leave types and
 * substitute persons, the user picks one of each in dialogs, then picks dates in a calendar whose
 * mode follows the chosen type's period, and the submit button sends everything through the
 * presenter's service. An existing leave passed in the arguments prefills the id, dates and
 * quantity. The picked dates live in two lists: selectedDates holds the dd-MM-yyyy strings that
 * are sent, and selectedCalendars holds the Calendar values fed back to the picker. mPresenter
 * must be assigned before onCreate runs, because onCreate uses it at once.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.resource.ViewIds
import app.callback.AnotherLeaveView
import app.attendance.dialog.AnotherLeaveTypeDialog
import app.attendance.dialog.SubstituteListDialog
import app.attendance.presenter2.AnotherLeavePresenter
import app.attendance.presenter2.AnotherLeaveSubmitHandler
import app.attendance.presenter2.DismissAndLogConsumer
import app.ui.callback.AnotherLeaveTypeCallback
import app.ui.callback.SubstitutePersonCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.AnotherLeaveDetailResponse
import com.galvavan.pakuattendance.data.response.AnotherLeaveTypeResponse
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLException
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

/**
 * Acts as the view for the presenter and as the listener for the substitute dialog, the type
 * dialog, the calendar picker and its own input fields.
 */
class UserLeaveAddOtherFragment : BaseFragment(),
    SubstitutePersonCallback,
    AnotherLeaveView,
    View.OnClickListener, AnotherLeaveTypeCallback,
    com.applandeo.materialcalendarview.listeners.OnSelectDateListener {

    /**
     * Variable
     */
    var leaveDetail : AnotherLeaveDetailResponse.Data? = null
    /**
     * Chosen in the substitute dialog; while null, submitting only shows an alert.
     */
    var substitutePerson : SubstitutePersonResponse.Data? = null
    /**
     * Chosen in the type dialog; its periodOLeave ("day" or "month") decides how the picker and
     * onSelect behave, and while null the date picker does not open.
     */
    var leaveType : AnotherLeaveTypeResponse.Data? = null
    var progressDialog: ProgressDialog? = null
    internal lateinit var mPresenter: AnotherLeavePresenter
    /**
     * The substitute dialog opens only when this list is non-empty; the leave type list below
     * works the same way.
     */
    var substitutePersons = mutableListOf<SubstitutePersonResponse.Data>()
    var leaveTypes = mutableListOf<AnotherLeaveTypeResponse.Data>()
    /**
     * In day mode this holds every picked day; prefill in month mode restores only the first date.
     */
    private val selectedCalendars = mutableListOf<Calendar>()
    /**
     * Strings in dd-MM-yyyy form, joined for the request.
     */
    private val selectedDates = mutableListOf<String>()
    /**
     * The picker's minimum date is today plus minDaysAhead minus one, so with 2 it is tomorrow.
     */
    private var minDaysAhead = 2
    /**
     * Stays "0" for a new request and takes the existing leave's id when editing.
     */
    private var leaveId = "0"
    /**
     * The day count sent with the request, kept as a string and reset to "0" whenever the leave
     * type changes.
     */
    private var leaveQty = "0"

    var hasBundleData = true

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there was data from previous fragment
        arguments?.also {
            // newInstance always sets arguments, so this block runs even for a new request, and
            // leaveDetail is then null.
            leaveDetail = it.getParcelable("bundle_data")
            hasBundleData = true
        }

        // The view is attached before the two loads start, so their results can reach this
        // fragment.
        mPresenter.view = this

        mPresenter.loadAnotherLeaveType()
        mPresenter.loadSubstitutePerson()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            R.id.toolbar, getString(R.string.permohonan_cuti), hasButtonBack = true
        )

        // Set click listener of toolbar back
        requireView().findViewById<Toolbar>(ViewIds.toolbar)
            .setNavigationOnClickListener(FinishClickListener(this))

        // Set event handler
        requireView().run {
            findViewById<EditText>(ViewIds.et_leave_type).setOnClickListener(this@UserLeaveAddOtherFragment)
            findViewById<Button>(ViewIds.btn_submit_leave_other).setOnClickListener(this@UserLeaveAddOtherFragment)
            findViewById<EditText>(ViewIds.et_leave_other_subtitute).setOnClickListener(this@UserLeaveAddOtherFragment)
            findViewById<EditText>(ViewIds.tv_leave_other_startdate).setOnClickListener(this@UserLeaveAddOtherFragment)
        }

        // Set initial value
        leaveDetail?.let {
            // Prefill only runs when editing an existing leave.
            leaveId = it.id.toString()

            for (i in 0 until it.leaveDate.size){
                val beforeConversion = it.leaveDate[i]
                // Server dates come as yyyy-MM-dd and are shown as dd-MM-yyyy, so 2024-03-05
                // becomes 05-03-2024; a date that fails to parse is added as an empty string.
                val from = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val to = SimpleDateFormat("dd-MM-yyyy", Locale("id", "ID"))
                val convertedDate = try {
                    from.parse(beforeConversion)?.let {
                        to.format(it)
                    } ?: throw NullPointerException()
                } catch (e: Exception) {
                    Log.d("convertDate", e.message!!)
                    ""
                }

                selectedDates.add(convertedDate)
            }

            leaveQty = it.leaverequestQty.toString()
            // The label shows the quantity stored on the existing leave, not a recount of its
            // dates.
            requireView().findViewById<TextView>(ViewIds.tv_total_leave_other).text = "Jumlah Cuti : ${leaveQty} hari"
            // setup tag to show on textview
            if (it.periodLeave == "day"){
                // Day leave shows every date, comma-separated.
                requireView().findViewById<EditText>(ViewIds.tv_leave_other_startdate).setText(selectedDates.joinToString())

                //set initialize dates
                for (i in 0 until it.leaveDate.size){
                    val beforeFormated = it.leaveDate[i]
                    // Parsed again into Calendar values so the picker can preselect these days.
                    val afterFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(beforeFormated)
                    val calendar = Calendar.getInstance().apply {
                        time = afterFormat
                    }
                    selectedCalendars.add(calendar)
                }
            }

            if (it.periodLeave == "month"){
                // Month leave shows only the first and last dates as a range.
                val getDateTag = "${selectedDates[0]} sampai ${selectedDates[selectedDates.size-1]}"
                requireView().findViewById<EditText>(ViewIds.tv_leave_other_startdate).setText(getDateTag)

                //set initialize dates
                val beforeFormated = it.leaveDate[0]
                val afterFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(beforeFormated)
                val calendar = Calendar.getInstance().apply {
                    time = afterFormat
                }
                selectedCalendars.add(calendar)
            }
        }
    }


    /**
     * Log error and reload on SSL failure
     */
    override fun handleLoadError(throwable: Throwable?) {
        Log.d(TAG, throwable.toString())
        // Only an SSLException triggers a retry, which reloads the leave types; any other error is
        // only logged.
        when (throwable) {
            is SSLException -> {
                mPresenter.loadAnotherLeaveType()
            }
            else -> {

            }
        }
    }
    override fun handleSubmitError(throwable: Throwable?) {
        Log.d(TAG, throwable.toString())
        // On an SSLException this reloads the substitute list; any other error is only logged.
        when (throwable) {
            is SSLException -> {
                mPresenter.loadSubstitutePerson()
            }
            else -> {

            }
        }
    }

    /**
     * Click handling
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit_leave_other -> {
                // All three parts must be chosen before anything is sent.
                if (leaveType==null || substitutePerson==null || selectedDates.isNullOrEmpty()) {
                    requireActivity().alert(
                        "Masih ada data yang belum di isi, harap cek kembali sebelum melakukan submit", "Perhatian", null
                    ).show()
                } else {
                    progressDialog = requireActivity().indeterminateProgressDialog(
                        getString(R.string.send_requesting), null, null
                    )
                    // The progress dialog cannot be cancelled by the user while the request runs.
                    progressDialog?.setCancelable(false)
                    //send request of leave
                    val leaveTypeId = leaveType?.idMasterOLeave.toString()
                    val substituteId = substitutePerson?.employeeId.toString()
                    // Joined with ", ", for example "05-03-2024, 06-03-2024".
                    val leaveDate = selectedDates.joinToString()

                    // The request runs on the io scheduler and its result is handled on the main
                    // thread; the subscription is added to the presenter's disposables so
                    // onDestroy can cancel it.
                    val disposable = mPresenter.mService.sendAnotherLeaveRequest(leaveId, leaveTypeId, leaveQty, substituteId, leaveDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AnotherLeaveSubmitHandler(mPresenter), DismissAndLogConsumer(mPresenter))
                    mPresenter.disposables.add(disposable)
                    }
            }
            R.id.et_leave_other_subtitute -> {
                if (substitutePersons.isNotEmpty()) {
                    SubstituteListDialog.newInstance(substitutePersons).apply {
                        show(this@UserLeaveAddOtherFragment.fragmentManager!!, SubstituteListDialog.getTag())
                    }.also {
                        // The listener is set after show, and the pick comes back through the
                        // matching onSelected overload.
                        it.listener = this
                    }
                }
        }
            R.id.et_leave_type -> {
                if (leaveTypes.isNotEmpty()) {
                    AnotherLeaveTypeDialog.newInstance(leaveTypes).apply {
                        show(this@UserLeaveAddOtherFragment.fragmentManager!!, AnotherLeaveTypeDialog.TAG)
                    }.also {
                        it.listener = this
                    }
                }
            }
            R.id.tv_leave_other_startdate -> {
                // The picker needs the leave type first, because its mode and the limits in
                // onSelect depend on the type's period.
                if (leaveType == null) {
                    requireActivity().alert(
                        "SIlahkan pilih tipe cuti terlebih dahulu", "Perhatian", null
                    ).show()
                }else{
                    val today = Calendar.getInstance()
                    // With minDaysAhead at 2 this adds one day, so for example 10 March becomes 11
                    // March.
                    today.add(Calendar.DATE, minDaysAhead - 1)

                    val builder : com.applandeo.materialcalendarview.builders.DatePickerBuilder

                    requireContext().run {
                        builder = com.applandeo.materialcalendarview.builders.DatePickerBuilder(this, this@UserLeaveAddOtherFragment)
                        // The picker type starts at 1 and switches to 2 only for day leave, so any
                        // other period keeps 1.
                        builder.pickerType(1)
                        builder.headerColor(R.color.colorPrimary)
                        builder.selectionColor(R.color.colorPrimary)

                        builder.minimumDate(today)

                        if (leaveType?.periodOLeave == "day"){
                            builder.pickerType(2)
                            // Earlier picks are shown again so the user can adjust them rather
                            // than start over.
                            if (selectedCalendars.isNotEmpty()) builder.selectedDays(selectedCalendars)
                        }else if (leaveType?.periodOLeave == "month"){
                            builder.pickerType(1)
                            if (selectedCalendars.isNotEmpty()) builder.date(selectedCalendars[0])
                        }
                    }
                    builder.build().show()
                }
            }
        }
    }

    /**
     * Dialog select
     */
    override fun onSelected(data : SubstitutePersonResponse.Data) {
        // Stores the chosen substitute and shows their name with their department.
        substitutePerson = data
        "${data.name} - ${data.departmentName}".also {
            requireView().findViewById<EditText>(ViewIds.et_leave_other_subtitute).setText(it)
        }
    }

    override fun onSelected(data: AnotherLeaveTypeResponse.Data) {
        // Changing the type clears the dates and quantity, because the old picks may not fit the
        // new period or limit.
        leaveType = data
        if (data.periodOLeave == "day"){
            "${data.nameMasterOLeave} - ${data.qtyDayOLeave} Hari".also {
                requireView().findViewById<EditText>(ViewIds.et_leave_type).setText(it)
            }
        }
        if (data.periodOLeave == "month"){
            "${data.nameMasterOLeave} - ${data.qtyDayOLeave} Bulan".also {
                requireView().findViewById<EditText>(ViewIds.et_leave_type).setText(it)
            }
        }
        if (selectedDates.isNotEmpty()){
            selectedDates.clear()
            requireView().findViewById<EditText>(ViewIds.tv_leave_other_startdate).setText("")
        }
        if (selectedCalendars.isNotEmpty()){
            selectedCalendars.clear()
        }
        leaveQty="0"
        requireView().findViewById<TextView>(ViewIds.tv_total_leave_other).text = "" }

    /**
     * Date picker selection listener
     */

    override fun onSelect(dates: List<Calendar>) {
        // Each new pick replaces the previous selection entirely.
        if (dates != null) {
            if (dates.isNotEmpty()) {
                if (selectedDates.isNotEmpty()){
                    selectedDates.clear()
                }
                if (selectedCalendars.isNotEmpty()){
                    selectedCalendars.clear()
                }
                if (leaveType?.periodOLeave=="day"){
                    // The lists were already cleared above, so an over-limit pick leaves nothing
                    // selected. With a limit of 3 and four days picked, the alert shows and both
                    // lists are empty.
                    if (dates.size > leaveType!!.qtyDayOLeave!!.toInt()){
                        requireActivity().alert(
                            "Jumlah tanggal yang di pilih melebihi batas dari jumlah cuti yang diberikan, silahkan pilih ulang sesuai dengan jumlah yang telah diberikan", "Perhatian", null
                        ).show()
                    }else{
                        for (i in 0 until dates.size) {
                            val calendar = dates[i]
                            val date = calendar.time
                            // The same numeric pattern as the prefill, so both paths produce
                            // strings like 05-03-2024.
                            val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                                .format(date)
                            selectedDates.add(formattedDate)
                            selectedCalendars.add(dates[i])
                        }
                        requireView().findViewById<EditText>(ViewIds.tv_leave_other_startdate)
                            .setText(selectedDates.joinToString())
                        val tag = "Jumlah Cuti : ${dates.size} hari"
                        leaveQty = dates.size.toString()
                        requireView().findViewById<TextView>(ViewIds.tv_total_leave_other).text = tag
                    }
                }

                if (leaveType?.periodOLeave=="month"){
                    //get selected calendars
                    for (i in 0 until dates.size) {
                        // Every date the picker returned is kept here, but only the first one is
                        // used below.
                        selectedCalendars.add(dates[i])
                    }

                    // Only the first picked date is used for month leave. The span runs the
                    // type's qtyDayOLeave calendar months from it, both ends included, so three
                    // months from 01-01-2024 gives 01-01 through 31-03, which is 91 days.
                    val initialDate = dates[0].time
                    val cal = Calendar.getInstance().apply {
                        time = initialDate
                        add(Calendar.MONTH, leaveType!!.qtyDayOLeave!!.toInt())
                        add(Calendar.DATE, -1)
                    }
                    val advancedDate = cal.time

                    val initialDateTag = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(initialDate)
                    val advancedDateTag = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(advancedDate)

                    // Split date into tags of 3 month
                    val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    var startDate: Date? = null
                    var endDate: Date? = null
                    try {
                        // The start and end are formatted and parsed back with this formatter,
                        // which drops the time of day before the loop.
                        startDate = formatter.parse(initialDateTag)
                        endDate = formatter.parse(advancedDateTag)
                    } catch (ex: ParseException) {
                        ex.printStackTrace()
                    }

                    // One day in milliseconds; the loop adds one entry for each 24-hour step from
                    // start to end, both ends included.
                    val aDayTime: Long = 1000 * 60 * 60 * 24
                    val endTime = endDate!!.time
                    // This local list shadows the dates parameter for the rest of the block.
                    val dates = mutableListOf<Date>()
                    var currentTime = startDate!!.time
                    while (currentTime <= endTime) {
                        dates.add(Date(currentTime))
                        currentTime += aDayTime
                    }
                    // Add date tag to selected dates
                    for (i in dates.indices) {
                        val date = formatter.format(dates[i])
                        selectedDates.add(date)
                        Log.d("calendarTags", selectedDates.joinToString())
                    }

                    // The label uses the first and last generated days, for example "01-01-2024
                    // sampai 31-03-2024".
                    val dateTag = "${selectedDates[0]} sampai ${selectedDates[dates.size-1]}"
                    requireView().findViewById<EditText>(ViewIds.tv_leave_other_startdate).setText(dateTag)
                    // The quantity is the number of generated days, not months, so three months
                    // from 01-01-2024 gives 91.
                    leaveQty = dates.size.toString()
                    val text = "Jumlah Cuti : ${dates.size} hari"
                    requireView().findViewById<TextView>(ViewIds.tv_total_leave_other).text = text
                }
            }
        }
    }

    /**
     * Layout Resource id for this fragment
     */
    override fun getLayoutResId(): Int {
        // The layout that holds the ids wired up in onViewCreated.
        return R.layout.fragment_user_leave_add_other
    }

    override fun onDestroy() {
        // Pending requests are cleared and the container is disposed only once; after disposal the
        // container takes no new subscriptions.
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.clear()
            mPresenter.disposables.dispose()
        }

        super.onDestroy()
    }

    companion object {
        /**
         * The simple class name, used as the log tag and returned by getTag.
         */
        val TAG = UserLeaveAddOtherFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * The detail goes under "bundle_data", the key onCreate reads back; passing null starts a
         * new request with leaveId "0".
         */
        fun newInstance(data : AnotherLeaveDetailResponse.Data?): UserLeaveAddOtherFragment{
            return UserLeaveAddOtherFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("bundle_data", data)
                    }
                }
        }
    }
}
