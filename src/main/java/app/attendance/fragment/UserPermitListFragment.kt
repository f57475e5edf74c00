/*
 * Lists the user's permit requests with swipe-to-refresh and an add button. onCreate hands the
 * items list to the adapter and sets this fragment as the presenter's view. loadPermits turns the
 * spinner on and subscribes to the permit list request itself, passing results and errors to
 * consumers built from the presenter. The subscription is kept in the presenter's disposables,
 * which onDestroy disposes.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.attendance.adapter.PermitListAdapter
import app.callback.PermitListView
import app.attendance.presenter2.PermitListErrorConsumer
import app.attendance.presenter2.PermitListLoadedConsumer
import app.attendance.presenter2.PermitListPresenter
import app.ui.callback.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserPermitListFragment : BaseFragment(),
        PermitListView,
        ItemClickListener {

    /**
     * Both must be assigned before onCreate, which dereferences them.
     */
    lateinit var mPresenter: PermitListPresenter
    lateinit var mAdapter: PermitListAdapter

    /**
     * This is the same instance as the adapter's listModel, so it must be refilled in place.
     */
    var items: ArrayList<PermitLeaveSickListResponse>? = null

    override fun getLayoutResId(): Int =
            R.layout.fragment_list_permitsick

    /**
     * Cancels pending requests held in the presenter's disposables, skipping the work when they
     * are already disposed.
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
        mAdapter.mContext = context!!
        this.mPresenter.view = this

    }

    /**
     * Arguments act as a one-shot message: it is shown, then cleared so later resumes skip it, and
     * then the list reloads; message!! throws if result_approval is absent.
     */
    override fun onResume() {
        super.onResume()
        val arg = arguments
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
        this.loadPermits()

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run {
            isRefreshing = items == null
        }

        setupToolbar(R.id.toolbar, getString(R.string.permohonan_izin), true)

        // The same listener type is built with 0 for toolbar navigation and with 1 for the add
        // button.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(UserPermitListClickListener(0, this))

        requireView().findViewById<RecyclerView>(ViewIds.rv_list_permit).run {
            layoutManager = LinearLayoutManager(this@UserPermitListFragment.context)
            setHasFixedSize(true)
            adapter = this@UserPermitListFragment.mAdapter
            (this@UserPermitListFragment.mAdapter).listener = this@UserPermitListFragment
        }
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run {
            setOnRefreshListener(PermitRefreshListener(this@UserPermitListFragment))
        }

        requireView().findViewById<Button>(ViewIds.btn_addrequest).run {
            text = "+ Ajukan izin"
            setOnClickListener(UserPermitListClickListener(1, this@UserPermitListFragment))
        }

    }

    /**
     * position indexes both items and that response's data list; the detail fragment replaces this
     * one in container_fragment.
     */
    override fun onItemClick(view: View, position: Int) {
        val item = items!![position]
        item.run {
            replaceFragment(
                false,
                R.id.container_fragment,
                UserPermitDetailFragment.newInstance(this.data[position].id),
                UserPermitDetailFragment.getTag())
        }
    }

    /**
     * Needs a live view; the request runs on the io scheduler and its consumers run on the main
     * thread.
     */
    private fun loadPermits() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_userpermit).run{
            isRefreshing = true
        }

        val disposable = this.mPresenter.restService.getListUserPermit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PermitListLoadedConsumer(mPresenter), PermitListErrorConsumer(mPresenter))

        this.mPresenter.disposables.add(disposable)

    }


    companion object {
        val tag: String = UserPermitListFragment::class.java.simpleName

        fun newInstance(): UserPermitListFragment {
            return UserPermitListFragment()
        }

        /**
         * Lets listeners outside the class, such as PermitRefreshListener, reach the private
         * loadPermits.
         */
        fun refresh(o: UserPermitListFragment) = o.loadPermits()
    }

}
