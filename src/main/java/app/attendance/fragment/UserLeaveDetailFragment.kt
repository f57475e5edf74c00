/*
 * Shows one leave request, loaded by the id passed in its arguments, and lets the user edit or
 * cancel it. onCreate reads the id, shows a progress dialog and fetches the detail on an IO
 * thread. On the main thread, the result goes to UserLeaveDetailConsumer or the error goes to
 * ErrorDismissToastConsumer. When the view is created, initViews copies leaveData into the form.
 * The edit button swaps in UserLeaveAddFragment with the current data, and delete asks for
 * confirmation before sending a cancel request. Every subscription goes into the presenter's
 * disposables, which onDestroy clears and disposes.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.attendance.presenter2.LeaveCancelErrorConsumer
import app.attendance.presenter2.UserLeaveDetailPresenter
import app.attendance.presenter2.ApprovalResultConsumer
import app.attendance.presenter2.ErrorDismissToastConsumer
import app.attendance.presenter2.UserLeaveDetailConsumer
import app.callback.UserLeaveDetailView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.UserLeaveDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_detailuser_leave.*
import org.jetbrains.anko.alert
import java.util.Locale

class UserLeaveDetailFragment : BaseFragment(), UserLeaveDetailView, View.OnClickListener {

    companion object Factory {
        val TAG = UserLeaveDetailFragment::class.java.simpleName
        /**
         * Stores the id under param_id, the key that onCreate reads back to load the leave.
         */
        fun newInstance(id: String): UserLeaveDetailFragment {
            val fragment = UserLeaveDetailFragment()
            val args = Bundle()
            args.putString("param_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * How the leave list opens one leave.
     */
    object LeaveDirections {
        /**
         * Returns a new detail fragment for the given id, and tag gives the TAG to register it
         * under.
         */
        fun toDetail(id: String): Fragment = newInstance(id)

        fun tag(): String = TAG
    }

    lateinit var mPresenter: UserLeaveDetailPresenter
    var progressDialog: ProgressDialog? = null

    private var leaveId: String? = null
    var leaveData: UserLeaveDetailResponse.Data? = null
    override fun getLayoutResId() = R.layout.fragment_detailuser_leave

    fun initViews() {
        setupToolbar(R.id.toolbar, "Detail Cuti",true)
        toolbar.setNavigationOnClickListener { view -> requireActivity().finish() }
        btn_edit_detail.setOnClickListener(this)
        btn_delete_detail.setOnClickListener(this)

        // If leaveData is still null when the view is created, every form field stays empty.
        if (leaveData != null) {
            tv_userleave_status.text = leaveData!!.status
            tv_leave_startdate.setText(leaveData!!.leaveDate.joinToString())
            tv_leave_enddate.setText(leaveData?.date)
            // The leave length is the count of leave dates, so three dates give "3 Hari".
            et_leave_sumleave.setText("${leaveData!!.leaveDate.size} Hari")
            et_leave_reason.setText(leaveData?.reason)
            et_leave_subtitute.setText(leaveData?.subtituteName)
            et_leave_note.setText(leaveData?.note)
            et_leave_datein.setText(leaveData?.backToWorkon)

            // A null status throws here. Only a status of new, in any letter case, shows
            // include11, and every other status hides it.
            val formStatus = leaveData!!.status!!.lowercase(Locale.US)
            if (formStatus.equals("new", true)) {
                include11.visibility = View.VISIBLE
            } else {
                include11.visibility = View.GONE
            }

        }
    }

    override fun onDestroy() {
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.clear()
            mPresenter.disposables.dispose()
        }
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leaveId = it.getString("param_id")
        }
        mPresenter.view = this
        // The dialog is kept in progressDialog so that the delete flow can show it again later.
        progressDialog = showProgressDialog(getString(R.string.loading_data),true)
        // leaveId!! throws if the fragment was created without a param_id argument, for example
        // when it is not built through newInstance.
        val disposable =
            mPresenter.mService.getUserDetailLeave(leaveId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UserLeaveDetailConsumer(mPresenter),
                    ErrorDismissToastConsumer(mPresenter)
                )
        mPresenter.disposables.add(disposable)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_edit_detail -> {
                // Pops the back stack first, then replaces the container with the add form filled
                // with this leave's data.
                fragmentManager?.popBackStack()
                replaceFragment(
                    false,
                    R.id.container_fragment_leave_detail,
                    UserLeaveAddFragment.newInstance(param = this.leaveData),
                    UserLeaveAddFragment.TAG
                )

            }
            R.id.btn_delete_detail -> {
                requireActivity().alert(getString(R.string.cancel_permohonan), getString(R.string.sure)) {
                    positiveButton(getString(R.string.yes)) {
                        progressDialog?.show()
                        // The cancel request uses type leave and the loaded id, and it throws if
                        // leaveData or its id is null.
                        val dispose = mPresenter.mService
                            .sendCancel(type_add = "leave", id = leaveData!!.id!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ApprovalResultConsumer(
                                    mPresenter
                                ),
                                LeaveCancelErrorConsumer(
                                    mPresenter
                                )
                            )
                        mPresenter.disposables.add(dispose)
                    }
                    // The negative button only closes the dialog.
                    negativeButton(getString(R.string.no)) { }
                }.show()

            }
        }
    }

}
