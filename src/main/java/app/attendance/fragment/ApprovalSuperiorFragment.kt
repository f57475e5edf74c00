/*
 * Lists approval requests and opens a detail screen for the one tapped. onCreate gives the adapter
 * the list and registers the fragment as the presenter's view. onViewCreated wires the toolbar,
 * the RecyclerView and pull-to-refresh, and it and each refresh call loadApprovals. That method's
 * subscription is kept in the presenter's disposables, which onDestroy disposes.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.attendance.adapter.ApprovalAdapter
import app.callback.ApprovalListView
import app.attendance.presenter2.ApprovalListConsumer
import app.attendance.presenter2.ApprovalListErrorConsumer
import app.attendance.presenter2.ApprovalListPresenter
import app.ui.callback.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ApprovalListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_approval_superior.*

class ApprovalSuperiorFragment : BaseFragment(), ApprovalListView,
    ItemClickListener {


    @Inject
    lateinit var mPresenter: ApprovalListPresenter
    @Inject
    lateinit var mAdapter: ApprovalAdapter

    var approvalList: ArrayList<ApprovalListResponse>? = null


    companion object {
        val TAG = ApprovalSuperiorFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance(): ApprovalSuperiorFragment {
            return ApprovalSuperiorFragment()
        }
    }

    // Shows the refresh spinner, then runs the request on the IO scheduler and delivers the
    // response or error on the main thread to consumers built from the presenter. The spinner is
    // not turned off here.
    fun loadApprovals() {

        sr_approval.isRefreshing = true
        mPresenter.disposables.add(
            mPresenter.mService.getListApproval()
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    ApprovalListConsumer(
                        mPresenter
                    ), ApprovalListErrorConsumer(
                        mPresenter
                    )
                )
        )
    }

    // Disposing cancels pending requests so their consumers don't run after the fragment is gone,
    // and the isDisposed check skips a second dispose. A disposed CompositeDisposable also
    // disposes anything added to it later right away.
    override fun onDestroy() {
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()

        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list exists before the adapter gets it. context!! relies on onCreate running after
        // the fragment is attached, and the presenter's view is set before onViewCreated starts a
        // request.
        approvalList = ArrayList()
        mAdapter.listModel = approvalList!!
        mAdapter.mContext = context!!

        mPresenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Shows the result_approval message once; clearing arguments keeps it from appearing again
        // on the next resume.
        arguments?.let {
            val result = it.getString("result_approval")
            view?.let { it1 ->Snackbar.make(it1, result!!.toString(), Snackbar.LENGTH_SHORT).show() }
            arguments = null
        }
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // The result is posted to the main thread, so it arrives after this method has attached
        // the adapter below.
        loadApprovals()
        setupToolbar(R.id.toolbar, getString(R.string.persetujuan_izin), true)
        toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }
        rv_approval!!.layoutManager = LinearLayoutManager(context)
        rv_approval!!.setHasFixedSize(true)
        rv_approval.adapter = mAdapter
        mAdapter.listener = this
        sr_approval.setOnRefreshListener {
            loadApprovals()
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_approval_superior

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(
        view: View,
        position: Int
    ) {
        val item = approvalList!![position].data!![position]
        // Each of the three when blocks compares the type without case, so "PERMIT" opens the
        // permit detail. A null item or type matches none, and an unknown type such as "overtime"
        // does nothing.
        when {
            item?.type.equals("permit", ignoreCase = true) -> {
                replaceFragment(
                    false,
                    R.id.container_fragment,
                    ApprovalPermitDetailFragment.newInstance(
                        item?.id,
                        item?.type
                    ),
                        ApprovalPermitDetailFragment.TAG
                )
            }
        }
        when {
            item?.type.equals("leave", ignoreCase = true) -> {
                replaceFragment(
                    false,
                    R.id.container_fragment,
                    ApprovalLeaveDetailFragment.newInstance(
                        item?.id,
                        item?.type
                            ), ApprovalLeaveDetailFragment.getTag()
                )
            }
        }
        when {
            item?.type.equals("sick", ignoreCase = true) -> {
                replaceFragment(
                    false,
                    R.id.container_fragment,
                    ApprovalSickDetailFragment.newInstance(
                        item?.id,
                        item?.type
                            ), ApprovalSickDetailFragment.getTag()
                )
            }
        }
    }
}
