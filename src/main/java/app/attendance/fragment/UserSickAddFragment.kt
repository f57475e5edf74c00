/*
 * Collects a sick-leave request and sends it through the presenter's service itself, either as a
 * new request or as an edit of the detail passed in. onCreate reads the arguments, points the
 * presenter at this fragment, starts the sick-type load and asks the presenter for disease names,
 * and also for that disease's details when a disease is already known. The fragment is its own
 * listener for the three choice dialogs and the date picker, so each choice stays in a field here
 * until submit reads it. Picking a new disease clears the detail choice and reloads details for
 * that disease. handleApprovalResponse and showError are the public entry points for a send's
 * outcome, and onDestroy clears the presenter's disposables.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.attendance.dialog.SickNameDetailDialog
import app.attendance.dialog.SickNameDialog
import app.attendance.dialog.SickTypeDialog
import app.attendance.presenter2.SickApprovalSendConsumer
import app.attendance.presenter2.ApprovalSendErrorConsumer
import app.attendance.presenter2.SickTypeErrorToastConsumer
import app.attendance.presenter2.SickDiseasePresenter
import app.attendance.presenter2.TypePermitListener
import app.callback.SickDiseaseView
import app.resource.ViewIds
import app.ui.callback.SickDiseaseCallback
import app.ui.callback.SickDiseaseNameCallback
import app.ui.callback.TypePermitCallback
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse
import com.galvavan.pakuattendance.data.response.SickDiseaseResponse
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import com.galvavan.pakuattendance.data.response.UserSickDetailResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A new sick-leave request, or the edit of one: sick type, disease, its detail, the days and a
 * note. The request being edited comes with what its detail screen already found.
 */
class UserSickAddFragment : BaseFragment(), SickDiseaseView, View.OnClickListener, OnSelectDateListener,
    TypePermitCallback, SickDiseaseNameCallback, SickDiseaseCallback {

    /**
     * Must be assigned before onCreate runs; submit also uses its service and disposables
     * directly.
     */
    lateinit var presenter: SickDiseasePresenter

    /**
     * Handed as is to the sick-type dialog on each tap; this list and the two below start empty.
     */
    var permitTypes: MutableList<TypePermitResponse.Data>? = mutableListOf()
    /**
     * Offered by the disease dialog.
     */
    var sickDiseaseNames: MutableList<SickDiseaseNameResponse.Data>? = mutableListOf()
    /**
     * Offered by the detail dialog.
     */
    var sickDiseases: MutableList<SickDiseaseResponse.Data>? = mutableListOf()

    /**
     * The request being edited, set only from arguments; when it is non-null, submit calls the
     * edit endpoint with its id, and its note and days prefill the form.
     */
    private var sickDetail: UserSickDetailResponse.Data? = null
    /**
     * Current choices; submit requires a type and a disease, while the detail held in sick may
     * stay null.
     */
    private var sickType: TypePermitResponse.Data? = null
    private var sickName: SickDiseaseNameResponse.Data? = null
    private var sick: SickDiseaseResponse.Data? = null
    /**
     * Chosen days in picker order; the first one is sent as the start day.
     */
    private val selectedDates = mutableListOf<Calendar>()

    companion object {
        val TAG = UserSickAddFragment::class.java.simpleName

        fun getTag(): String = TAG

        // Any argument may be null; a null one comes back null in onCreate and leaves that part of
        // the form blank.
        fun newInstance(
            sickDetail: UserSickDetailResponse.Data?, type: TypePermitResponse.Data?,
            sickName: SickDiseaseNameResponse.Data?, sick: SickDiseaseResponse.Data?
        ) = UserSickAddFragment().apply {
            arguments = Bundle().apply {
                putParcelable("sick_detail", sickDetail)
                putParcelable("sick_type", type)
                putParcelable("sick_name", sickName)
                putParcelable("sick", sick)
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_user_sick_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sickDetail = it.getParcelable("sick_detail")
            sickType = it.getParcelable("sick_type")
            sickName = it.getParcelable("sick_name")
            sick = it.getParcelable("sick")
        }
        // Set before any load below starts.
        presenter.view = this
        // Sick types load on the io scheduler and arrive on the main thread, and the Disposable
        // joins presenter.disposables.
        presenter.disposables.add(
            presenter.service.getSickType()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypePermitListener(presenter), SickTypeErrorToastConsumer(presenter))
        )
        // Disease names, and the details below, are loaded through the presenter's own methods.
        presenter.loadSickNames()
        // For an edit, the known disease's details load at once, so the detail dialog has choices
        // without picking the disease again.
        sickName?.let { presenter.loadSickDetail(it.diseaseId) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.izin_sakit), true)
        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(SickAddBackClickListener(this))
        // One listener serves these five views, and onClick tells them apart by id.
        listOf(ViewIds.et_sick_type, ViewIds.et_sick_name, ViewIds.et_sick_detail, ViewIds.et_date_sick, ViewIds.btn_sick_submit)
            .forEach { view.findViewById<View>(it).setOnClickListener(this) }
        sickType?.let { view.findViewById<EditText>(ViewIds.et_sick_type).setText(it.name) }
        // Prefilled from arguments so an edit shows its type, disease and detail before any dialog
        // is opened.
        sickName?.let { view.findViewById<EditText>(ViewIds.et_sick_name).setText(it.diseaseName) }
        sick?.let { view.findViewById<EditText>(ViewIds.et_sick_detail).setText(it.diseaseType) }
        sickDetail?.let { detail ->
            view.findViewById<EditText>(ViewIds.et_sick_note).setText(detail.note)
            // Each stored day is parsed from yyyy-MM-dd into a Calendar, and a null parse result
            // is skipped.
            detail.sickDate.forEach { date ->
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)?.let { parsed ->
                    selectedDates.add(Calendar.getInstance().apply { time = parsed })
                }
            }
            showDates()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each tap builds a new dialog over the current list, with this fragment as its
            // listener; the pick comes back through the matching onSelected.
            ViewIds.et_sick_type -> SickTypeDialog.newInstance(permitTypes).also {
                it.listener = this
                it.show(fragmentManager!!, SickTypeDialog::class.java.simpleName)
            }
            ViewIds.et_sick_name -> SickNameDialog.newInstance(sickDiseaseNames).also {
                it.listener = this
                it.show(fragmentManager!!, SickNameDialog::class.java.simpleName)
            }
            ViewIds.et_sick_detail -> SickNameDetailDialog.newInstance(sickDiseases).also {
                it.listener = this
                it.show(fragmentManager!!, SickNameDetailDialog::class.java.simpleName)
            }
            // Results come back through onSelect; earlier days are preselected so reopening the
            // picker keeps them.
            ViewIds.et_date_sick -> DatePickerBuilder(requireContext(), this).also {
                it.pickerType(2)
                it.headerColor(R.color.colorPrimary)
                it.selectionColor(R.color.colorPrimary)
                if (selectedDates.isNotEmpty()) it.selectedDays(selectedDates)
            }.build().show()
            ViewIds.btn_sick_submit -> submit()
        }
    }

    /**
     * Checks the required parts, then builds the new or edit request from the presenter's service
     * and subscribes to it here rather than through a presenter method.
     */
    private fun submit() {
        val type = sickType
        val note = requireView().findViewById<EditText>(ViewIds.et_sick_note).text.toString()
        // Type, disease and at least one day are required; the detail and the note are not.
        if (type == null || sickName == null || selectedDates.isEmpty()) {
            Snackbar.make(requireView(), getString(R.string.empty_data), Snackbar.LENGTH_SHORT).show()
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Days become yyyy-MM-dd strings once, and those strings give the start day, the joined
        // list and the count.
        val dates = selectedDates.map { format.format(it.time) }
        val request = if (sickDetail == null) {
            // Arguments go in this order: first day, type id, disease id, detail id or null, days
            // joined with comma and space, day count as text, note; three days A, B, C send A as
            // the first day and 3 as the count.
            presenter.service.sendSickReq(dates.first(), type.id, sickName?.diseaseId, sick?.diseaseDetailId,
                dates.joinToString(), dates.size.toString(), note)
        } else {
            // The edit takes the same arguments, with the edited request's id added last.
            presenter.service.sendSickReqEdit(dates.first(), type.id, sickName?.diseaseId, sick?.diseaseDetailId,
                dates.joinToString(), dates.size.toString(), note, sickDetail?.id)
        }
        // The send uses the same threading as the loads, and its Disposable joins
        // presenter.disposables.
        presenter.disposables.add(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickApprovalSendConsumer(presenter), ApprovalSendErrorConsumer(presenter))
        )
    }

    /**
     * Shows days as dd-MM-yyyy and the count with a fixed suffix, so two days show 2 Hari.
     */
    private fun showDates() {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        view?.findViewById<EditText>(ViewIds.et_date_sick)?.setText(selectedDates.joinToString { format.format(it.time) })
        view?.findViewById<EditText>(ViewIds.et_sick_sum)?.setText("${selectedDates.size} Hari")
    }

    override fun onSelect(dates: List<Calendar>) {
        // Replaces the list rather than adding to it, so it matches the picker's last full
        // selection.
        selectedDates.clear()
        selectedDates.addAll(dates)
        showDates()
    }

    /**
     * Three onSelected overloads, one for each callback interface this class implements, are told
     * apart by their parameter type.
     */
    override fun onSelected(data: TypePermitResponse.Data) {
        sickType = data
        requireView().findViewById<EditText>(ViewIds.et_sick_type).setText(data.name)
    }

    override fun onSelected(data: SickDiseaseNameResponse.Data) {
        sickName = data
        // A new disease makes the old detail meaningless, so sick and its field are cleared and
        // that disease's details are loaded.
        sick = null
        requireView().findViewById<EditText>(ViewIds.et_sick_name).setText(data.diseaseName)
        requireView().findViewById<EditText>(ViewIds.et_sick_detail).setText("")
        presenter.loadSickDetail(data.diseaseId)
    }

    override fun onSelected(data: SickDiseaseResponse.Data) {
        sick = data
        requireView().findViewById<EditText>(ViewIds.et_sick_detail).setText(data.diseaseType)
    }

    /**
     * A request the server took closes the form; otherwise its message is shown.
     */
    fun handleApprovalResponse(response: ApprovalSendResponse) {
        // Once the view is gone, the result is dropped without any message.
        val view = view ?: return
        // Only valid equal to 1 counts as accepted; the toast uses the activity because
        // popBackStack then removes this screen.
        if (response.valid == 1) {
            Toast.makeText(requireActivity(), response.message, Toast.LENGTH_SHORT).show()
            fragmentManager?.popBackStack()
        } else {
            Snackbar.make(view, response.message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun showError(throwable: Throwable) {
        view ?: return
        // A throwable without a message shows the text null.
        Toast.makeText(requireActivity(), throwable.message.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy and empties the collection that the loads and sends were
        // added to.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
