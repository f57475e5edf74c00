/*
 * Shows leave records in a swipe-refreshable RecyclerView, fetching them from the presenter's
 * service on the io scheduler and handing the result or error on the main thread to consumers
 * built around the presenter. onCreate must run before the view callbacks: it creates the permits
 * list, gives that same list to the adapter, and makes this fragment the presenter's view. Every
 * subscription goes into the presenter's disposables, which onDestroy disposes. Item clicks and
 * the add button start LeaveDetailActivity through the host activity with request code 101, so the
 * result goes to the activity and not to this fragment.
 */
package app.attendance.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.PermitLeaveSickAdapter
import app.attendance.presenter2.LeaveSickListLoadedConsumer
import app.attendance.presenter2.AnotherLeaveErrorListener
import app.attendance.presenter2.AnotherLeaveListPresenter
import app.callback.AnotherLeaveListView
import app.resource.ViewIds
import app.ui.callback.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import com.galvavan.pakuattendance.ui.activity.LeaveDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AnotherLeaveFragment : BaseFragment(),
  AnotherLeaveListView,
  ItemClickListener {
  lateinit var mAdapter: PermitLeaveSickAdapter
    @Inject set
  lateinit var mPresenter: AnotherLeaveListPresenter
    @Inject set
  var permits: ArrayList<PermitLeaveSickListResponse>? = null

  fun loadPermits() {
    // The spinner is switched on before the request starts; loadPermits calls requireView, so it
    // can only run once the view exists.
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = true

    // Subscribing on io keeps the network call off the main thread, and observing on the main
    // thread lets both consumers touch views.
    val d = mPresenter.service.getListUserAnotherLeave()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            LeaveSickListLoadedConsumer(mPresenter),
            AnotherLeaveErrorListener(mPresenter)
        )

    // Storing the subscription in the presenter's composite lets onDestroy cancel a request that
    // is still in flight.
    mPresenter.disposables.add(d)
  }

  override fun onDestroy() {
    // After dispose, isDisposed is true, so a second onDestroy skips this block; RxJava disposes
    // anything added later to a disposed composite.
    if (!mPresenter.disposables.isDisposed) {
      mPresenter.disposables.dispose()
      mPresenter.disposables.clear()
    }
    super.onDestroy()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    permits = arrayListOf()
    // The adapter holds this same list instance, so later changes to permits show up after the
    // adapter is notified.
    mAdapter.listModel = permits!!
    // context!! throws if the fragment is not attached when onCreate runs.
    mAdapter.mContext = context!!
    mPresenter.view = this
  }

  override fun onResume() {
    super.onResume()
    if (arguments != null) {
      // When arguments are set they must carry result_approval, because a missing key makes the !!
      // below throw.
      val message = arguments!!.getString("result_approval")
      view?.let { Snackbar.make(it, message!!, Snackbar.LENGTH_LONG).show() }
      // Clearing arguments means the snackbar and the extra reload happen only on the first resume
      // after they were set.
      arguments = null
      loadPermits()
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // The load starts first, and the next line then sets the spinner from permits == null.
    loadPermits()
    // permits was made non-null in onCreate, so this evaluates to false and switches off the
    // spinner that loadPermits just turned on.
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = permits == null
    requireView().findViewById<View>(ViewIds.include10).visibility = View.GONE
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).layoutManager = LinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).adapter = mAdapter
    mAdapter.listener = this

    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).setOnRefreshListener { loadPermits() }

    requireView().findViewById<Button>(ViewIds.btn_addrequest).text = "+ Ajukan Cuti Lainnya"
    requireView().findViewById<Button>(ViewIds.btn_addrequest).setOnClickListener {
      val intent = Intent(requireActivity(), LeaveDetailActivity::class.java)
      intent.putExtra("flag", 2)
      intent.putExtra("extra_id", "")
      requireActivity().startActivityForResult(intent, 101)
    }
  }

  override fun getLayoutResId(): Int =
        R.layout.fragment_list_leave

  override fun onItemClick(
    view: View,
    position: Int
  ) {
    // Each list entry repeats the response; the position also selects its data item.
    val leave: PermitLeaveSickListResponse.Data = permits!![position].data[position]
    // The record's id is passed as extra_id, whereas the add button passes an empty string.
    val intent = Intent(requireActivity(), LeaveDetailActivity::class.java)
    intent.putExtra("extra_id", leave.id)
    intent.putExtra("flag", 2)
    requireActivity().startActivityForResult(intent, 101)
  }

  companion object {
    val TAG = AnotherLeaveFragment::class.java.simpleName

    /**
     * The new instance has no arguments, so onResume skips its message-and-reload branch until
     * arguments are set.
     */
    fun newInstance(): AnotherLeaveFragment {
      val fragment = AnotherLeaveFragment()
      return fragment
    }
  }
}
