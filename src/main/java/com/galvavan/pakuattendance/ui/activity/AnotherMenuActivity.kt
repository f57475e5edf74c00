/*
 * Shows a refreshable list of link entries that LinkPresenter loads, passing the installed app's
 * version name as the request argument. onCreate registers the activity as the presenter's view,
 * builds the RecyclerView around the items list, and then calls loadLink. The presenter answers
 * through onLinkInfoLoaded or onError, and both stop the refresh spinner. The adapter is given
 * items once and reads that list from then on, so the list is changed in place and each change is
 * followed by a notify call. onDestroy disposes the presenter's disposables.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.attendance.adapter.LinkMenuAdapter
import app.ui.listeners.BaseActivity
import app.ui.listeners.LinkHandler
import app.ui.listeners.AnotherMenuRefreshListener
import app.callback.LinkInfoCallback
import app.attendance.presenter2.LinkPresenter
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LinkInfoResponse

class AnotherMenuActivity : BaseActivity(),
    LinkInfoCallback {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AnotherMenuActivity::class.java))
        }
    }

    lateinit var presenter: LinkPresenter
    lateinit var adapter: LinkMenuAdapter
    /**
     * Passed to the adapter in onCreate; onLinkInfoLoaded clears and refills this same instance
     * rather than replacing it.
     */
    private val items = ArrayList<LinkInfoResponse.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner starts on at launch because loadLink runs at the end of onCreate; only the
        // two callbacks turn it off.
        findViewById<SwipeRefreshLayout>(ViewIds.sr_another_menu).isRefreshing = true
        // This must come before loadLink so the presenter's callbacks reach this activity.
        presenter.view = this
        setupToolbar( findViewById<Toolbar>( ViewIds.toolbar), getString(R.string.another_menu))
        findViewById<Toolbar>( ViewIds.toolbar).setNavigationOnClickListener { finish() }

        findViewById<SwipeRefreshLayout>( ViewIds.sr_another_menu).setOnRefreshListener(
            AnotherMenuRefreshListener(this))

        adapter = LinkMenuAdapter(items)


        findViewById<RecyclerView>( ViewIds.rv_another_menu).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        findViewById<RecyclerView>( ViewIds.rv_another_menu).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>( ViewIds.rv_another_menu).adapter = adapter
        adapter.listener = LinkHandler(
            this
        )
        val pm = App.instance.packageManager
        var version = ""
        // If the package lookup throws, the error is only logged and loadLink still runs with the
        // initial value of version.
        try {
            val pInfo = pm.getPackageInfo(App.instance.packageName, 0)
            version = pInfo.versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
        }
        presenter.loadLink(version)
    }

    override fun onDestroy() {
        // The check ensures the disposables are disposed only once.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.dispose()
            presenter.disposables.clear()
        }
        super.onDestroy()
    }

    override fun onError(throwable: Throwable?) {
        findViewById<SwipeRefreshLayout>(ViewIds.sr_another_menu).isRefreshing = false
    }

    override fun getLayoutId(): Int = R.layout.activity_another_menu

    override fun onLinkInfoLoaded(response: LinkInfoResponse?) {
        // This is true only when response and data are both non-null and data is empty; every
        // other case takes the else branch.
        if (response?.data?.isEmpty() == true) {
            findViewById<RecyclerView>( ViewIds.rv_another_menu).visibility = View.GONE
            findViewById<TextView>( ViewIds.no_data_another_menu).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>( ViewIds.sr_another_menu).isRefreshing = false
        } else {
            // Old rows are reported as removed before the list is cleared, then the new rows are
            // reported as inserted. For example, with 3 old items and 5 new ones, range (0, 3) is
            // removed and then range (0, 5) is inserted.
            val count = items.size
            adapter.notifyItemRangeRemoved(0, count)
            items.clear()
            response!!.data!!.forEach {
                items.add(it)
            }
            findViewById<RecyclerView>( ViewIds.rv_another_menu).visibility = View.VISIBLE
            findViewById<TextView>( ViewIds.no_data_another_menu).visibility = View.GONE
            findViewById<SwipeRefreshLayout>( ViewIds.sr_another_menu).isRefreshing = false
            adapter.notifyItemRangeInserted(0, items.size)
        }
    }
}
