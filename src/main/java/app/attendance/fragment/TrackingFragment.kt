/*
 * Lists staff tracking entries for one user on today's date. onCreate reads the user id and gives
 * the adapter its context and list, and gives the presenter this view. onViewCreated starts the
 * first load and sets up the toolbar, the list and pull-to-refresh. Each load turns on the refresh
 * spinner and fetches on the io scheduler. Results and errors go to presenter consumers on the
 * main thread. onDestroy disposes the presenter's disposables.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.attendance.adapter.TrackingAdapter
import app.attendance.presenter2.TrackingPresenter
import app.attendance.presenter2.TrackingListConsumer
import app.attendance.presenter2.TrackingErrorConsumer
import app.callback.TrackingView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TrackingUserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_tracking.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrackingFragment: BaseFragment(), TrackingView {
    /**
     * Read from the arguments in onCreate; it stays 0 when no arguments are given.
     */
    private var userId = 0
    /**
     * The same instance becomes the adapter's listModel in onCreate.
     */
    var trackingUsers: ArrayList<TrackingUserResponse>? = null
    /**
     * Both lateinit fields must be assigned before onCreate runs, because onCreate uses them and
     * an unassigned one throws.
     */
    lateinit var mPresenter: TrackingPresenter
    lateinit var mAdapter: TrackingAdapter

    companion object {
        val TAG = TrackingFragment::class.java.simpleName

        /**
         * Static entry point that runs loadStaffLocation on the given fragment.
         */
        fun refresh(fragment: TrackingFragment) {
            fragment.loadStaffLocation()
        }
    }

    fun loadStaffLocation() {
        swipe_refresh_tracking.isRefreshing = true
        val date = Date()
        // The pattern gives zero-padded year-month-day, formatted in the device's default time
        // zone.
        val desiredDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID"))
        val currentDate = desiredDateFormat.format(date)
        mPresenter.disposables.add(
                mPresenter.mService.getStaffLocation(userId, currentDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TrackingListConsumer(mPresenter), TrackingErrorConsumer(mPresenter)))
    }

    override fun onDestroy() {
        // The isDisposed guard makes dispose and clear run only while the disposables are still
        // live.
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()
        }
        super.onDestroy()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tracking
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            this.userId = arguments!!.getInt("user_id_staff")
        }
        trackingUsers = ArrayList()
        // context!! throws if the fragment is not attached at this point.
        mAdapter.mContext = context!!
        mAdapter.listModel = trackingUsers!!
        mPresenter.view = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load starts before the RecyclerView gets its layout manager and adapter; its results
        // arrive later on the main thread.
        loadStaffLocation()
        setupToolbar(R.id.toolbar, getString(R.string.staff_tracking), true)
        toolbar.setNavigationOnClickListener(CloseDialogClickListener(this))

        rv_tracking!!.layoutManager = LinearLayoutManager(context)
        rv_tracking!!.setHasFixedSize(true)
        rv_tracking.adapter = mAdapter
        // The second listener replaces the first one
        swipe_refresh_tracking.setOnRefreshListener{
            loadStaffLocation()
        }
        swipe_refresh_tracking.setOnRefreshListener{
            loadStaffLocation()
        }
    }
}
