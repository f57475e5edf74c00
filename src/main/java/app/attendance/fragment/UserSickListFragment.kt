/*
 * Lists the user's sick-leave requests. loadSickList turns on the swipe-refresh spinner and
 * subscribes to the service, with results and errors going to handlers bound to the presenter on
 * the main thread. The list loads when the view is created, on pull-to-refresh, through the
 * companion's reloadList, and on resume when the arguments carry an approval message. The toolbar
 * and the add button use one click listener class, created with 0 and 1 respectively. Tapping a
 * row opens its detail fragment.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.PermitListAdapter
import app.attendance.presenter2.SickListConsumer
import app.attendance.presenter2.UserSickListPresenter
import app.attendance.presenter2.SickListErrorHandler
import app.callback.UserSickListView
import app.ui.callback.ItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.UserSickListClickListener

class UserSickListFragment : BaseFragment(), UserSickListView, ItemClickListener {

    companion object {

        internal val TAG = UserSickListFragment::class.java.simpleName

         /**
          * Lets code holding only a fragment reference trigger a reload; the fragment's view must
          * exist, because loadSickList calls requireView.
          */
         fun reloadList(fragment: UserSickListFragment) {
            fragment.loadSickList()
         }

        fun newInstance() = UserSickListFragment()
    }

    /**
     * presenter and adapter must be assigned before onCreate; an unassigned lateinit throws when
     * read.
     */
    lateinit var presenter: UserSickListPresenter
    var sickList: ArrayList<PermitLeaveSickListResponse>? = null
    lateinit var adapter: PermitListAdapter

    fun loadSickList() {
        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.sr_userpermit).isRefreshing = true
        // Each call adds a new subscription to the composite, so repeated refreshes can run at the
        // same time until onDestroyView clears them.
        presenter.disposables.add(presenter.service.getListUserSick().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickListConsumer(presenter), SickListErrorHandler(presenter)))
    }

    override fun onDestroyView() {
        // Clearing, not disposing, keeps the composite usable, so loadSickList works again when
        // the view comes back from the back stack.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.clear()
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sickList = ArrayList()
        adapter.listModel = sickList!!
        adapter.mContext = context!!
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // The arguments act as a one-shot message: if result_approval holds a text, a snackbar
        // shows that text. The arguments are then nulled, so the next resume neither repeats the
        // message nor reloads. A missing key throws at the !! when the view exists.
        arguments?.also {
            val approvalResult = it.getString("result_approval")
            view?.run {
                Snackbar.make(this, approvalResult!!.toString(), Snackbar.LENGTH_LONG).show()
            }
            arguments = null
            loadSickList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadSickList()
        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.sr_userpermit).apply {
            // sickList was given a list in onCreate, so this evaluates to false and turns off the
            // spinner that loadSickList just turned on.
            isRefreshing = sickList == null
        }

        setupToolbar(R.id.toolbar, getString(R.string.izin_sakit), true)
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(UserSickListClickListener(0, this))

        requireView().findViewById<RecyclerView>(R.id.rv_list_permit).apply {
            layoutManager = LinearLayoutManager(this@UserSickListFragment.context)
            setHasFixedSize(true)
            adapter = this@UserSickListFragment.adapter
        }
        adapter.listener = this

        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.sr_userpermit)
                .setOnRefreshListener(SickListRefreshListener(this))

        requireView().findViewById<Button>(R.id.btn_addrequest).apply {
            text = "+ Izin Sakit"

            setOnClickListener(
                    UserSickListClickListener(
                            1, this@UserSickListFragment
                    )
            )
        }
    }

    override fun onItemClick(view: View, position: Int) {
        val selectedSick = sickList!![position].data[position]
        this.replaceFragment(false, R.id.container_fragment,
                UserSickDetailFragment.newInstance(selectedSick.id), UserSickDetailFragment.TAG)
    }

    override fun getLayoutResId() = R.layout.fragment_list_permitsick

    override fun clearViewCache() {
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
