/*
 * Lists the user's own leave requests in a swipe-refreshable RecyclerView. Loading goes through
 * LeaveListPresenter, which reports back through onPermitLeaveSickListLoaded or onError. onCreate
 * creates the permits list, shares it with the adapter and registers this fragment as the
 * presenter's view, and onDestroy disposes the presenter's subscriptions. Each load rebuilds
 * permits in place and then notifies the adapter. Item clicks swap in the detail fragment for the
 * record's id, and the toolbar and add button both use UserLeaveListClickListener, with codes 0
 * and 1.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.PermitLeaveSickAdapter
import app.attendance.presenter2.LeaveListPresenter
import app.callback.PermitLeaveSickListCallback
import app.resource.ViewIds
import app.ui.callback.ItemClickListener
import app.util.ErrorMessages
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import javax.inject.Inject
import unnamed.UserLeaveListClickListener

class UserLeaveListFragment : BaseFragment(), PermitLeaveSickListCallback, ItemClickListener {
  lateinit var mAdapter: PermitLeaveSickAdapter
    @Inject set
  lateinit var mPresenter: LeaveListPresenter
    @Inject set
  var permits: ArrayList<PermitLeaveSickListResponse>? = null

  /**
   * This uses requireView, so it must be called only while the view exists, including from
   * reloadList.
   */
  fun loadPermits() {
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = true
    mPresenter.loadUserLeave()
  }

  override fun onDestroy() {
    if (!mPresenter.disposables.isDisposed) {
      mPresenter.disposables.dispose()
      mPresenter.disposables.clear()
    }
    super.onDestroy()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    permits = arrayListOf()
    mAdapter.listModel = permits!!
    mAdapter.mContext = context!!
    // The presenter reports its results to this fragment through the PermitLeaveSickListCallback
    // methods below.
    mPresenter.setView(this)
  }

  override fun onResume() {
    super.onResume()
    if (arguments != null) {
      // result_approval must be present whenever arguments are set, or the !! below throws.
      val message = arguments!!.getString("result_approval")
      view?.let { Snackbar.make(it, message!!, Snackbar.LENGTH_LONG).show() }
      // Clearing arguments limits the snackbar and reload to the first resume after arguments are
      // set.
      arguments = null
      loadPermits()
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    loadPermits()
    // permits is non-null after onCreate, so this turns off the spinner that loadPermits just
    // started.
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = permits == null
    val title = getString(R.string.permohonan_cuti)
    setupToolbar(
        R.id.toolbar,
        title,
        true
    )
    // Code 0 handles the toolbar's navigation icon, and code 1 below handles the add button.
    requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(UserLeaveListClickListener(0, this))
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).layoutManager = LinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).setHasFixedSize(true)
    requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).adapter = mAdapter
    mAdapter.listener = this

    // Pull-to-refresh is handled by SwipeRefreshRelay, which is given this fragment.
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).setOnRefreshListener(
        SwipeRefreshRelay(this)
    )

    requireView().findViewById<Button>(ViewIds.btn_addrequest).text = "+ Ajukan Cuti"
    requireView().findViewById<Button>(ViewIds.btn_addrequest).setOnClickListener(UserLeaveListClickListener(1, this))
  }

  override fun getLayoutResId(): Int =
        R.layout.fragment_list_leave

  override fun onItemClick(
    view: View,
    position: Int
  ) {
    // Each list entry repeats the response; the position also selects its data item.
    val leave: PermitLeaveSickListResponse.Data = permits!![position].data[position]
    replaceFragment(
        false,
        R.id.container_fragment,
        UserLeaveDetailFragment.LeaveDirections.toDetail(leave.id),
        UserLeaveDetailFragment.LeaveDirections.tag()
    )
  }

  override fun onPermitLeaveSickListLoaded(response: PermitLeaveSickListResponse) {
    // Clearing in place keeps the adapter's reference valid, whereas assigning a new list would
    // leave the adapter showing the old one.
    if (permits?.isNotEmpty() == true) {
      permits?.clear()
    }
    // One entry per data item so the adapter shows every item of the response.
    for (i in response.data.indices) {
      // Example: with 3 data items, permits holds the same response 3 times, and a click at
      // position 1 reads permits[1].data[1].
      permits?.add(response)
    }
    // A result that arrives after the view is destroyed still updates permits but touches no
    // views.
    if (view != null) {
      // An empty data array leaves permits empty, which shows tv_nodata.
      if (permits.isNullOrEmpty()) {
        requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.VISIBLE
      } else {
        requireView().findViewById<TextView>(ViewIds.tv_nodata).visibility = View.GONE
      }
      mAdapter.notifyDataSetChanged()
      // The spinner is switched off here on a successful load.
      requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = false
    }
  }

  override fun onError(e: Throwable?) {
    if (view != null) {
      // The message comes from ErrorMessages, given the refresh layout, its name and e, and it is
      // shown only while the view exists.
      val error = ErrorMessages.getErrorMessage(
          requireView().findViewById(ViewIds.sr_userpermit),
          "sr_userpermit",
          false,
          e
      )
      Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }
  }

  companion object {
    val TAG = UserLeaveListFragment::class.java.simpleName

    /**
     * loadPermits needs the fragment's view, so calling this on a fragment without one throws.
     */
    fun reloadList(fragment: UserLeaveListFragment) {
      fragment.loadPermits()
    }
  }
}
