/*
 * Lists the user's leave requests with swipe-to-refresh. onCreate gives the items list to the
 * adapter and makes this fragment the presenter's view. loadPermits starts the spinner and asks
 * the presenter to load, and the presenter answers through onPermitLeaveSickListLoaded or onError,
 * both of which stop it. Because the adapter holds the same items instance, rows change by
 * refilling that list and calling notifyDataSetChanged.
 */
package app.attendance.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.attendance.adapter.PermitLeaveSickAdapter
import app.callback.PermitLeaveSickListCallback
import app.attendance.presenter2.LeaveListPresenter
import app.ui.callback.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import com.galvavan.pakuattendance.ui.activity.LeaveDetailActivity

class NormalLeaveFragment : BaseFragment(), PermitLeaveSickListCallback, ItemClickListener {

    /**
     * Both lateinit properties must be assigned before onCreate, which dereferences them.
     */
    lateinit var mPresenter: LeaveListPresenter
    lateinit var mAdapter: PermitLeaveSickAdapter

    private var items: ArrayList<PermitLeaveSickListResponse>? = null
    override fun getLayoutResId(): Int =
            R.layout.fragment_list_leave

    /**
     * Disposes the presenter's disposables once; the guard skips this when they are already
     * disposed.
     */
    override fun onDestroy() {
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        items = ArrayList()
        mAdapter.listModel = this.items!!
        // context is non-null here because onCreate runs after the fragment is attached.
        mAdapter.mContext = context!!
        mPresenter.setView(this)

    }

    override fun onResume() {
        super.onResume()
        val arg = arguments
        // Arguments serve as a one-shot message: it is shown, then cleared so the next resume does
        // not repeat it, and then the list reloads; a Bundle without result_approval makes
        // message!! throw.
        arg?.run {

            val message = getString("result_approval")
            view?.run {
                Snackbar.make(this, message!!.toString(), Snackbar.LENGTH_LONG).show()
            }

            arguments = null
            loadPermits()

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadPermits()

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run {
            isRefreshing = items == null
        }

        requireView().findViewById<View>(ViewIds.include10).visibility = View.GONE

        requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).run {
            layoutManager = LinearLayoutManager(this@NormalLeaveFragment.context)
            setHasFixedSize(true)
            adapter = this@NormalLeaveFragment.mAdapter
            (this@NormalLeaveFragment.mAdapter).listener = this@NormalLeaveFragment
        }
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run {
            setOnRefreshListener(RefreshLayoutListener(this@NormalLeaveFragment))
        }

        requireView().findViewById<Button>(ViewIds.btn_addrequest).run {
            text = "+ Ajukan Cuti Tahunan"
            setOnClickListener(OpenLeaveDetailListener(this@NormalLeaveFragment))
        }

    }

    /**
     * Every row holds the same response, so position picks the entry from response.data; the
     * activity, not this fragment, receives the result for request code 101.
     */
    override fun onItemClick(view: View, position: Int) {
        val item = items!![position]
        item.run {
            val i = Intent(requireActivity(), LeaveDetailActivity::class.java)
            i.putExtra("extra_id", this.data[position].id)
            i.putExtra("flag", 1)
            requireActivity().startActivityForResult(i, 101)
            
        }
    }

    /**
     * Needs a live view; the spinner stays on until onPermitLeaveSickListLoaded or onError turns
     * it off.
     */
    private fun loadPermits() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run {
            isRefreshing = true
        }

        mPresenter.loadUserLeave()
    }


    companion object {
        val tag: String = NormalLeaveFragment::class.java.simpleName

        fun newInstance(): NormalLeaveFragment {
            return NormalLeaveFragment()
        }

        fun refresh(o: NormalLeaveFragment) = o.loadPermits()
    }

    /**
     * For a response with 3 data entries, items becomes the same response three times and the
     * adapter shows 3 rows; with 0 entries items stays empty and tv_nodata is shown.
     */
    override fun onPermitLeaveSickListLoaded(response: PermitLeaveSickListResponse) {
        if (!items.isNullOrEmpty()) items?.clear()

        val size = response.data.size

        // one row per data entry; each row reads its entry from the response by position
        for (i in 0 until size)
            items?.add(response)

        // With no view, items is still updated but the screen is left alone.
        view?.run {
            val noData = requireView().findViewById<TextView>(ViewIds.tv_nodata)

            if (items.isNullOrEmpty())
                noData.visibility = View.VISIBLE
            else
                noData.visibility = View.GONE

            mAdapter.notifyDataSetChanged()
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = false

        }
    }

    /**
     * Stops the spinner and toasts the error message, but only while the view exists.
     */
    override fun onError(e: Throwable?) {
        view?.run{
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).isRefreshing = false
            Toast.makeText(
                    requireActivity(), e?.message, Toast.LENGTH_SHORT)
                    .show()
        }
    }

}
