/*
 * Fetches the department list and the team attendance data for MyTeamFragment, each delivered on
 * the main thread, with every subscription kept in disposables. loadMyTeam rebuilds the fragment's
 * listMyTeam and listIzin from the response, toggles the two empty-state labels, refreshes both
 * adapters and stops the swipe refresh. Failures show a toast and also stop the refresh. mView
 * must be assigned before a load starts, since each callback casts it to MyTeamFragment.
 */
package app.attendance.presenter2

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.fragment.MyTeamFragment
import app.callback.MyTeamContract
import app.callback.MyTeamView
import app.network.api.ApiClient
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.MyTeamResponse
import com.galvavan.pakuattendance.network.RestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MyTeamPresenter : MyTeamContract {

    lateinit var mView: MyTeamView
    var view: MyTeamView
        get() = mView
        set(value) { mView = value }
    private val mService: RestService = ApiClient.getInstance().buildRetrofit(true)
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Loads the departments that the filter offers.
     */
    fun getDepartmentList() {
        // Results go to DepartmentCallback and errors go to MyTeamErrorHandler, and both receive
        // this presenter.
        disposables.add(
            mService.getDepartmentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DepartmentCallback(this), MyTeamErrorHandler(this))
        )
    }

    override fun loadMyTeam(currentDateCheckIn: String, listJoinArray: String) {
        // This request subscribes on Schedulers.computation(), while the department request uses
        // io().
        val disposable = mService.getMyTeamList(currentDateCheckIn, listJoinArray)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val fragment: MyTeamFragment = mView as MyTeamFragment
                    // A response that arrives after the fragment's view is gone is dropped without
                    // touching the lists.
                    if (fragment.view != null) {
                        // Both lists are cleared when either one holds entries, so rows from the
                        // previous load do not stay next to the new ones.
                        if (!fragment.listMyTeam.isNullOrEmpty() || !fragment.listIzin.isNullOrEmpty()) {
                            fragment.listMyTeam!!.clear()
                            fragment.listIzin!!.clear()
                        }
                        val waitList: MutableList<MyTeamResponse.Data> = mutableListOf()
                        // A null response fails at !!, and RxJava routes that exception to the
                        // error consumer below.
                        if (!response!!.data.isNullOrEmpty()) {
                            fragment.requireView().findViewById<TextView>(ViewIds.tv_nodata_myteam).visibility = View.GONE
                            // Walks the data from last to first, puts status 2 entries at the
                            // front of waitList, appends status 4 entries and drops any other
                            // status. For example, A(2), B(4), C(2), D(4) gives D, then C D, then
                            // C D B, then A C D B. The result is status 2 in server order,
                            // followed by status 4 in reverse order.
                            for (i in response.data!!.size - 1 downTo 0) {
                                if (response.data[i]?.status == 2) {
                                    // adding through the reversed view puts the entry at the front of waitList
                                    waitList.asReversed().add(response.data[i]!!)
                                } else if (response.data[i]?.status == 4) {
                                    waitList.add(response.data[i]!!)
                                }
                            }
                            for (i in waitList.indices) {
                                fragment.listMyTeam!!.add(waitList[i])
                            }
                        } else {
                            // A null or empty data list shows the no-data label, and listMyTeam
                            // stays empty.
                            fragment.requireView().findViewById<TextView>(ViewIds.tv_nodata_myteam).visibility = View.VISIBLE
                        }
                        // Permit entries are copied in server order, with their own empty-state
                        // label.
                        if (!response.izin.isNullOrEmpty()) {
                            fragment.requireView().findViewById<TextView>(ViewIds.tv_nodata_approve).visibility = View.GONE
                            for (i in response.izin.indices) {
                                fragment.listIzin!!.add(response.izin[i]!!)
                            }
                        } else {
                            fragment.requireView().findViewById<TextView>(ViewIds.tv_nodata_approve).visibility = View.VISIBLE
                        }
                        // Both adapters are notified after every successful load, even when only
                        // one list changed.
                        fragment.approvalAdapter.notifyDataSetChanged()
                        fragment.attendAdapter.notifyDataSetChanged()
                        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_myteam).isRefreshing = false
                    }
                },
                { throwable ->
                    val fragment: MyTeamFragment = mView as MyTeamFragment
                    if (fragment.view != null) {
                        val errorMsg: String? = throwable.toString()
                        val toast: Toast = Toast.makeText(fragment.requireActivity(), errorMsg, Toast.LENGTH_SHORT)
                        toast.show()
                        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_myteam).isRefreshing = false
                    }
                }
            )
        disposables.add(disposable)
    }

}
