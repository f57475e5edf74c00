/*
 * Lists the attendance records for one date, with pull-to-refresh and tap-through to a detail
 * screen. onCreate creates an empty list and gives the same instance to the adapter, then reads
 * the date and a flag from the arguments. onViewCreated starts the first load and wires the
 * toolbar, the recycler view and the refresh listener. loadAttendList turns on the refresh spinner
 * and fetches on a new thread, passing results to consumers built around the presenter. onDestroy
 * cancels the presenter's subscriptions.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.SumAttendAdapter
import app.attendance.presenter2.SumAttendErrorConsumer
import app.attendance.presenter2.SumAttendListConsumer
import app.attendance.presenter2.SumAttendListPresenter
import app.callback.AttendanceCallback
import app.resource.ViewIds
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SumAttendListFragment : BaseFragment(), ItemClickListener, AttendanceCallback {
    private var dateIn : String? = null
    private var dataExist : Int? = null
    /**
     * The adapter holds this same instance, so the list must be changed in place to update what is
     * shown; replacing it would leave the adapter showing the old list.
     */
    var attendList : ArrayList<SumAttendListResponse>? = null
    lateinit var adapter: SumAttendAdapter

    lateinit var presenter : SumAttendListPresenter
    
    /**
     * Uses view!!, so it can only run once the fragment's view exists. This method only turns the
     * spinner on and does not turn it off.
     */
    fun loadAttendList() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).isRefreshing = true

        val disposable =  presenter.restService.getListAttend(dateIn!!, 0,"DESC")
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SumAttendListConsumer(presenter),
                SumAttendErrorConsumer(presenter)
            )
        presenter.disposables.add(disposable)
    }


    companion object {
         val TAG : String = SumAttendListFragment::class.java.simpleName
        
        fun newInstance(dateIn : String, dataExist : Int) : SumAttendListFragment {
            val fragment = SumAttendListFragment()
            val bundle = Bundle()
            bundle.putString("param_datein", dateIn)
            bundle.putInt("data_exist", dataExist)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * clear() cancels the running requests, and dispose() makes any later add to
     * presenter.disposables get disposed at once.
     */
    override fun onDestroy() {
        if(!presenter.disposables.isDisposed) {
            presenter.disposables.clear()
            presenter.disposables.dispose()
        }
        super.onDestroy()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attendList = arrayListOf<SumAttendListResponse>()
        presenter.view = this
        // The list is shared with the adapter before any load can fill it.
        adapter.listModel = attendList!!
        // context!! requires the fragment to be attached here.
        adapter.mContext = context!!

        arguments?.let {
            dateIn = it.getString("param_datein")
            // getInt returns 0 when the key is absent, which hides the duration notice below.
            dataExist = it.getInt("data_exist")
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sumattendlist
    }

    override fun onItemClick(view: View, position: Int) {
        // Takes the row at position, then the entry at the same index in that row's data list, and
        // opens the detail screen with it.
        val data = attendList!![position].data!!.get(position)!!
        replaceFragment(
            false,
            R.id.container_fragment,
            SumAttendDetailFragment.newInstance(data, 0, null),
            SumAttendDetailFragment.TAG
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadAttendList()

        setupToolbar(R.id.toolbar, getString(R.string.attend_detail), true)

        view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ToolbarBackListener(this))
        val listView = view.findViewById(ViewIds.rv_listattend) as RecyclerView
        listView.layoutManager = LinearLayoutManager(context)
        // setHasFixedSize tells the RecyclerView that content changes do not change its own size.
        listView.setHasFixedSize(true)
        listView.adapter = adapter
        adapter.itemListener = this
        view.findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).setOnRefreshListener(ListRefreshListener(this))
        // A flag of 0 hides the duration notice; any other value shows it.
        if (dataExist == 0) {
            view.findViewById<TextView>(ViewIds.tv_attention_duration).visibility = View.GONE
        } else {
            view.findViewById<TextView>(ViewIds.tv_attention_duration).visibility = View.VISIBLE
        }
    }
}
