/*
 * Collects a permit request and sends it through the injected presenter, either as a new request
 * or as an edit of the one passed in. onCreate reads the arguments that newInstance stored, points
 * the presenter at this fragment and starts loading the type and purpose lists. onViewCreated
 * wires the clicks and prefills fields from those arguments. Each click opens a dialog or picker
 * for one field, and its result stays in a field of this class until submit reads it.
 * showApprovalResult and showError are the public entry points for a send's outcome, and onDestroy
 * clears the presenter's disposables.
 */
package app.attendance.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.attendance.dialog.PermitPurposeDialog
import app.attendance.dialog.PermitTypeDialog
import app.attendance.presenter2.PermitErrorConsumer
import app.attendance.presenter2.PermitPresenter
import app.attendance.presenter2.TypePermitConsumer
import app.attendance.presenter2.TypePermitErrorConsumer
import app.attendance.presenter2.TypePermitLoadedConsumer
import app.callback.PermitView
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import app.ui.callback.TypePermitCallback
import app.ui.listener.PickerDialog
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import com.galvavan.pakuattendance.data.response.UserPermitDetailResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A new permit request, or the edit of one: type, purpose, days, hours, a note and an optional
 * attachment picked from storage.
 */
class UserPermitAddFragment : BaseFragment(), PermitView, View.OnClickListener, OnSelectDateListener {

    /**
     * Must be assigned before onCreate runs, since onCreate reads it at once; the loads started
     * there are added to its disposables.
     */
    lateinit var presenter: PermitPresenter

    /**
     * Handed as is to the type dialog on each tap; it starts empty.
     */
    var permitTypes: MutableList<TypePermitResponse.Data>? = mutableListOf()
    /**
     * Handed as is to the purpose dialog on each tap; it also starts empty.
     */
    var permitPurposes: MutableList<TypePermitResponse.Data>? = mutableListOf()
    // Path of the attachment the picker chose.
    var note: String? = null

    /**
     * The request being edited, set only from arguments; its id makes submit send an edit instead
     * of a new request, and its times, note and dates prefill the form.
     */
    private var permit: UserPermitDetailResponse.Data? = null
    /**
     * Current type choice, first from arguments and then from the dialog; submit stops while this
     * or the purpose is null.
     */
    private var permitType: TypePermitResponse.Data? = null
    private var permitPurpose: TypePermitResponse.Data? = null
    /**
     * Chosen days in picker order; onSelect replaces the whole list, and submit sends the days in
     * this order.
     */
    private val selectedDates = mutableListOf<Calendar>()

    companion object {
        // The class's simple name, used by callers as the fragment tag, as
        // UserPermitListClickListener does.
        val TAG = UserPermitAddFragment::class.java.simpleName

        fun getTag(): String = TAG

        // Any argument may be null, and onCreate then reads null back, so passing three nulls
        // opens an empty form for a new request.
        fun newInstance(permit: UserPermitDetailResponse.Data?, typePermit: TypePermitResponse.Data?, type: TypePermitResponse.Data?) =
            UserPermitAddFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("permit", permit)
                    putParcelable("permit_type", typePermit)
                    putParcelable("permit_purpose", type)
                }
            }
    }

    override fun getLayoutResId() = R.layout.fragment_user_permit_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all three fields stay null and the form starts blank.
        arguments?.let {
            permit = it.getParcelable("permit")
            permitType = it.getParcelable("permit_type")
            permitPurpose = it.getParcelable("permit_purpose")
        }
        // Set before the loads below start, so the presenter already points here when their
        // results arrive.
        presenter.view = this
        // Each request runs on the io scheduler and reports on the main thread, and its Disposable
        // joins presenter.disposables so onDestroy reaches it.
        presenter.disposables.add(
            presenter.service.getTypePermit()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypePermitLoadedConsumer(presenter), TypePermitErrorConsumer(presenter))
        )
        // Started right after the type load, with no ordering between the two, so either result
        // may arrive first.
        presenter.disposables.add(
            presenter.service.getPurposePermit()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypePermitConsumer(presenter), PermitErrorConsumer(presenter))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.permohonan_izin), true)
        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(UserPermitAddBackClickListener(this))
        // One listener serves these seven views, and onClick tells them apart by id; the note
        // field is not in the list because it is only typed into.
        listOf(ViewIds.et_permit_type, ViewIds.et_permit_purpose, ViewIds.tv_date_permit, ViewIds.spinner_timestart,
            ViewIds.spinner_timeend, ViewIds.tv_attachment, ViewIds.btn_add_permit)
            .forEach { view.findViewById<View>(it).setOnClickListener(this) }
        // Prefilled from arguments so an edit shows its current type and purpose before any dialog
        // is opened.
        permitType?.let { view.findViewById<EditText>(ViewIds.et_permit_type).setText(it.name) }
        permitPurpose?.let { view.findViewById<EditText>(ViewIds.et_permit_purpose).setText(it.name) }
        permit?.let { data ->
            view.findViewById<EditText>(ViewIds.spinner_timestart).setText(data.timeFrom)
            view.findViewById<EditText>(ViewIds.spinner_timeend).setText(data.timeTo)
            view.findViewById<EditText>(ViewIds.et_permit_note).setText(data.keterangan)
            // Each stored day is parsed from yyyy-MM-dd into a Calendar, and a null parse result
            // is skipped.
            data.permitDate.forEach { date ->
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)?.let { parsed ->
                    selectedDates.add(Calendar.getInstance().apply { time = parsed })
                }
            }
            // Shows the parsed days and their count right away, as onSelect does for picker
            // results.
            showDates()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each tap builds a new dialog over the current list; the callback stores the pick and
            // shows its name in the field.
            ViewIds.et_permit_type -> PermitTypeDialog.newInstance(permitTypes).also {
                it.listener = object : TypePermitCallback {
                    override fun onSelected(data: TypePermitResponse.Data) {
                        permitType = data
                        requireView().findViewById<EditText>(ViewIds.et_permit_type).setText(data.name)
                    }
                }
                it.show(fragmentManager!!, PermitTypeDialog::class.java.simpleName)
            }
            ViewIds.et_permit_purpose -> PermitPurposeDialog.newInstance(permitPurposes).also {
                it.listener = object : TypePermitCallback {
                    override fun onSelected(data: TypePermitResponse.Data) {
                        permitPurpose = data
                        requireView().findViewById<EditText>(ViewIds.et_permit_purpose).setText(data.name)
                    }
                }
                it.show(fragmentManager!!, PermitPurposeDialog.TAG)
            }
            // Results come back through onSelect on this fragment; earlier choices are preselected
            // so reopening the picker keeps them.
            ViewIds.tv_date_permit -> DatePickerBuilder(requireContext(), this).also {
                it.pickerType(2)
                it.headerColor(R.color.colorPrimary)
                it.selectionColor(R.color.colorPrimary)
                if (selectedDates.isNotEmpty()) it.selectedDays(selectedDates)
            }.build().show()
            ViewIds.spinner_timestart, ViewIds.spinner_timeend -> {
                val field = view as EditText
                // Opens at 08:00 in 24-hour mode and writes the pick zero-padded, so hour 9 and
                // minute 5 become 09:05; Locale.US keeps the digits ASCII.
                TimePickerDialog(requireContext(), { _, hour, minute ->
                    field.setText(String.format(Locale.US, "%02d:%02d", hour, minute))
                }, 8, 0, true).show()
            }
            // Any file type is allowed, and the chosen-file listener gets both this fragment and
            // the picker.
            ViewIds.tv_attachment -> PickerDialog(requireContext()).also { picker ->
                picker.withFilter(AcceptAllFileFilter).withChosenListener(AttachmentPicker(this, picker))
            }.show()
            ViewIds.btn_add_permit -> submit()
        }
    }

    /**
     * Reads the form, stops with a snackbar if a required part is missing, then calls the
     * presenter's new-request or edit send.
     */
    private fun submit() {
        val type = permitType
        val purpose = permitPurpose
        val from = requireView().findViewById<EditText>(ViewIds.spinner_timestart).text.toString()
        val to = requireView().findViewById<EditText>(ViewIds.spinner_timeend).text.toString()
        val text = requireView().findViewById<EditText>(ViewIds.et_permit_note).text.toString()
        // Only type, purpose and at least one day are required; empty times and an empty note are
        // sent as empty strings.
        if (type == null || purpose == null || selectedDates.isEmpty()) {
            Snackbar.make(requireView(), getString(R.string.empty_data), Snackbar.LENGTH_SHORT).show()
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The request date is today in yyyy-MM-dd, using the device's default time zone.
        val today = format.format(Date())
        // Days are joined with the default comma-and-space separator, so two days are sent as
        // yyyy-MM-dd, yyyy-MM-dd.
        val dates = selectedDates.joinToString { format.format(it.time) }
        val userId = SaveSharedPreferences.getInstance().getUserId()
        // A null permit gives a null id here, which takes the new-request path.
        val id = permit?.id
        if (id == null) {
            // Arguments go in this order: type, purpose, today, days, user, start time, end time,
            // attachment path, note text.
            presenter.sendPermitRequest(type.id, purpose.id, today, dates, userId, from, to, note, text)
        } else {
            // Same arguments as a new request, with the permit id added last.
            presenter.sendPermitRequestWithId(type.id, purpose.id, today, dates, userId, from, to, note, text, id)
        }
    }

    /**
     * Shows days as dd-MM-yyyy, unlike the yyyy-MM-dd they are sent in, and shows the count with a
     * fixed suffix, so three days show 3 Hari.
     */
    private fun showDates() {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        view?.findViewById<EditText>(ViewIds.tv_date_permit)?.setText(selectedDates.joinToString { format.format(it.time) })
        view?.findViewById<EditText>(ViewIds.et_permit_sumpermit)?.setText("${selectedDates.size} Hari")
    }

    override fun onSelect(dates: List<Calendar>) {
        // Replaces the list rather than adding to it, so it always matches the picker's last full
        // selection.
        selectedDates.clear()
        selectedDates.addAll(dates)
        showDates()
    }

    /**
     * A request the server took closes the form; otherwise its message is shown.
     */
    fun showApprovalResult(response: ApprovalSendResponse) {
        // Once the view is gone, the result is dropped without any message.
        val view = view ?: return
        // Only valid equal to 1 counts as accepted; the toast uses the activity because
        // popBackStack then takes this screen away.
        if (response.valid == 1) {
            Toast.makeText(requireActivity(), response.message, Toast.LENGTH_SHORT).show()
            fragmentManager?.popBackStack()
        } else {
            // A refused request keeps the form open for changes.
            Snackbar.make(view, response.message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun showError(throwable: Throwable) {
        view ?: return
        // A throwable without a message shows the text null.
        Toast.makeText(requireActivity(), throwable.message.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and empties the same collection that the onCreate loads were
        // added to.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
