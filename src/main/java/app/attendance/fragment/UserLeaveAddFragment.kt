/*
 * A null "leave" argument means a new request; a present one means an edit whose fields and days
 * are filled in from it. onCreate asks for the leave balance, the minimum notice and the
 * substitute list, and their results fill leaveQuota, minimumAddDay and substitutePersons, which
 * the date picker, onSelect and the substitute dialog read later. Picked days live in
 * selectedDates, sorted each time they are shown or sent, and submit sends them with the day count
 * and the return date as a new request or as an edit. The presenter's handler classes receive each
 * result.
 */
package app.attendance.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.attendance.dialog.SubstituteListDialog
import app.attendance.presenter2.ApprovalErrorCallback
import app.attendance.presenter2.ApprovalSendHandler
import app.attendance.presenter2.ErrorConsumer
import app.attendance.presenter2.LeaveBalanceHandler
import app.attendance.presenter2.LeaveCountErrorHandler
import app.attendance.presenter2.MinimumLeaveResponseHandler
import app.attendance.presenter2.UserLeaveAddPresenter
import app.callback.LeaveDatePickerListener
import app.resource.ViewIds
import app.ui.callback.SubstitutePersonCallback
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import com.galvavan.pakuattendance.data.response.MinimumAddDayLeaveResponse
import com.galvavan.pakuattendance.data.response.SisaCutiResponse
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import com.galvavan.pakuattendance.data.response.UserLeaveDetailResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.alert
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A new annual-leave request, or the edit of one: the days (no sooner than the minimum notice),
 * the reason, a substitute and a note. The remaining balance is shown; none left closes the form.
 */
class UserLeaveAddFragment : BaseFragment(), LeaveDatePickerListener, View.OnClickListener, OnSelectDateListener,
    SubstitutePersonCallback {

    lateinit var presenter: UserLeaveAddPresenter

    /**
     * Null until the balance arrives; until then onSelect does not check the count.
     */
    var leaveQuota: SisaCutiResponse? = null
    /**
     * Used until the server's value arrives, and kept if that value is not a whole number.
     */
    var minimumAddDay: Int = 3
    var substitutePersons: MutableList<SubstitutePersonResponse.Data>? = mutableListOf()

    private var leave: UserLeaveDetailResponse.Data? = null
    /**
     * Chosen in the substitute dialog; stays null for an edit unless a new one is picked.
     */
    private var substitute: SubstitutePersonResponse.Data? = null
    /**
     * Kept in picking order; sorted copies are made wherever order matters.
     */
    private val selectedDates = mutableListOf<Calendar>()

    companion object {
        val TAG = UserLeaveAddFragment::class.java.simpleName

        fun getTag(): String = TAG

        fun newInstance(param: UserLeaveDetailResponse.Data?) = UserLeaveAddFragment().apply {
            arguments = Bundle().apply { putParcelable("leave", param) }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_user_leave_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null for a new request.
        leave = arguments?.getParcelable("leave")
        // Linked before the requests start, so their handlers have a view.
        presenter.view = this
        presenter.subscriptions.add(
            presenter.restService.getSisaCuti()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LeaveBalanceHandler(presenter), ErrorConsumer(presenter))
        )
        presenter.subscriptions.add(
            presenter.restService.getMinimumAddDayLeave()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MinimumLeaveResponseHandler(presenter), LeaveCountErrorHandler(presenter))
        )
        presenter.loadSubstitutePerson()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.permohonan_cuti), true)
        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(FragmentFinishClickListener(this))
        listOf(ViewIds.et_leave_datein, ViewIds.et_leave_subtitute, ViewIds.btn_submit_leave)
            .forEach { view.findViewById<View>(it).setOnClickListener(this) }
        leave?.let { data ->
            view.findViewById<EditText>(ViewIds.et_leave_reason).setText(data.reason)
            view.findViewById<EditText>(ViewIds.et_leave_subtitute).setText(data.subtituteName)
            view.findViewById<EditText>(ViewIds.et_leave_note).setText(data.note)
            // The stored days are parsed as yyyy-MM-dd into the selection, so the picker and the
            // fields open with them.
            data.leaveDate.forEach { date ->
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)?.let { parsed ->
                    selectedDates.add(Calendar.getInstance().apply { time = parsed })
                }
            }
            showDates()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.et_leave_datein -> DatePickerBuilder(requireContext(), this).also {
                it.pickerType(2)
                it.headerColor(R.color.colorPrimary)
                it.selectionColor(R.color.colorPrimary)
                // Earlier days can't be picked: with the default of 3, the earliest is three days
                // from now.
                it.minimumDate(Calendar.getInstance().apply { add(Calendar.DATE, minimumAddDay) })
                // Reopening the picker shows the earlier choice.
                if (selectedDates.isNotEmpty()) it.selectedDays(selectedDates)
            }.build().show()
            ViewIds.et_leave_subtitute -> SubstituteListDialog.newInstance(substitutePersons).also {
                it.listener = this
                // The dialog reports the pick back through onSelected.
                it.show(fragmentManager!!, SubstituteListDialog.TAG)
            }
            ViewIds.btn_submit_leave -> submit()
        }
    }

    private fun submit() {
        val view = requireView()
        val reason = view.findViewById<EditText>(ViewIds.et_leave_reason).text.toString()
        val note = view.findViewById<EditText>(ViewIds.et_leave_note).text.toString()
        // A substitute is required only for a new request; an edit passes with the stored name
        // shown in the field.
        if (selectedDates.isEmpty() || reason.isEmpty() || (substitute == null && leave == null)) {
            Snackbar.make(view, getString(R.string.empty_data), Snackbar.LENGTH_SHORT).show()
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dates = selectedDates.sortedBy { it.timeInMillis }
        // The return date is the calendar day after the last leave day, so a request ending on a
        // Friday returns on Saturday. The Calendar is cloned so the selected day itself is not
        // moved.
        val backToWork = format.format((dates.last().clone() as Calendar).apply { add(Calendar.DATE, 1) }.time)
        // For an edit without a new pick this is null.
        val substituteId = substitute?.employeeId
        val today = format.format(Date())
        // Days are sent sorted and joined with a comma and a space, and the day count is the
        // number of entries.
        val leaveDates = dates.joinToString { format.format(it.time) }
        val id = leave?.id
        // The stored id decides between a new request and an edit of that one.
        val request = if (id == null) {
            presenter.restService.sendLeaveReq(leaveDates, dates.size, backToWork, reason, substituteId, note, today)
        } else {
            presenter.restService.sendLeaveReqEdit(leaveDates, dates.size, backToWork, reason, substituteId, note, today, id)
        }
        presenter.subscriptions.add(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApprovalSendHandler(presenter), ApprovalErrorCallback(presenter))
        )
    }

    private fun showDates() {
        // Shown as dd-MM-yyyy, while the server gets yyyy-MM-dd.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val dates = selectedDates.sortedBy { it.timeInMillis }
        view?.findViewById<EditText>(ViewIds.et_leave_datein)?.setText(dates.joinToString { format.format(it.time) })
        // The count field shows the number of days followed by "Hari".
        view?.findViewById<EditText>(ViewIds.et_leave_sumleave)?.setText("${dates.size} Hari")
        view?.findViewById<TextView>(ViewIds.tv_leave_enddate)?.text = dates.lastOrNull()?.let { format.format(it.time) } ?: ""
    }

    override fun onSelect(dates: List<Calendar>) {
        val quota = leaveQuota?.data?.sisacuti
        // The balance already counts the days of the request being edited, so they count back.
        if (quota != null && dates.size > quota + (leave?.leaveDate?.size ?: 0)) {
            // With 2 days left while editing a 3-day request, up to 5 days pass; a pick of 6 lands
            // here and the earlier selection stays.
            showQuotaExhaustedDialog()
            return
        }
        // An accepted pick replaces the whole selection.
        selectedDates.clear()
        selectedDates.addAll(dates)
        showDates()
    }

    override fun onSelected(data: SubstitutePersonResponse.Data) {
        // Kept for submit, which sends its employeeId.
        substitute = data
        requireView().findViewById<EditText>(ViewIds.et_leave_subtitute).setText("${data.name} - ${data.departmentName}")
    }

    fun onMinimumAddDayLoaded(response: MinimumAddDayLeaveResponse) {
        // A value that isn't a number, such as "abc", leaves the current notice unchanged.
        minimumAddDay = response.data.minimumday.toIntOrNull() ?: minimumAddDay
    }

    fun showQuotaExhaustedDialog() {
        requireActivity().alert("Sisa cuti Anda tidak mencukupi", "Perhatian", null).show()
    }

    /**
     * A request the server took returns to the list with its message; otherwise the message shows.
     */
    fun onLeaveSent(response: ApprovalSendResponse) {
        val view = view ?: return
        // Only valid == 1 counts as taken; the activity finishes with RESULT_OK and the message
        // under "Success" for its caller.
        if (response.valid == 1) {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("Success", response.message))
            requireActivity().finish()
        } else {
            Snackbar.make(view, response.message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun showErrorToast(throwable: Throwable) {
        // Nothing shows once the view is gone.
        view ?: return
        Toast.makeText(requireActivity(), throwable.message.toString(), Toast.LENGTH_SHORT).show()
    }

    fun onLeaveError(throwable: Throwable) = showErrorToast(throwable)

    fun logError(throwable: Throwable) {
        // Written only to the debug log; the user sees nothing.
        Log.d(TAG, throwable.toString())
    }

    override fun onDestroy() {
        // Clearing disposes pending calls, so no handler reaches a destroyed fragment.
        presenter.subscriptions.clear()
        super.onDestroy()
    }
}
