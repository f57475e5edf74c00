/*
 * Shows a pull-to-refresh list of vehicle cost requests and opens the add/edit/detail screen for a
 * tapped request. onCreate makes this activity the presenter's view and gives the adapter the same
 * ArrayList that onRequestVehicleCostLoaded clears and refills, so a refresh only needs
 * notifyDataSetChanged. onResume turns on the spinner and asks the presenter to load. The loaded
 * callback or showError then stops the spinner and chooses whether the list or the message text is
 * visible.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.RequestVehicleCostResponse

import app.ui.listeners.BaseActivity
import app.ui.listeners.VehicleCostFinishListener
import app.ui.listeners.VehicleCostRefreshListener
import app.attendance.adapter.VehicleCostListAdapter
import app.attendance.presenter2.RequestVehicleCostPresenter
import app.callback.RequestVehicleCostCallback
import app.ui.callback.ItemClickListener

import kotlinx.android.synthetic.main.activity_vehicle_cost.*

class VehicleCostActivity : BaseActivity(), RequestVehicleCostCallback, ItemClickListener {

    // Starts this screen from any activity; the intent carries no extras.
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, VehicleCostActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Keeps the last response that had entries, because item clicks read from it; an empty result
    // leaves the old value in place.
    var response: RequestVehicleCostResponse? = null
    lateinit var mAdapter: VehicleCostListAdapter
    lateinit var mPresenter: RequestVehicleCostPresenter
    // The adapter holds this list by reference, so it is only changed in place after onCreate
    // creates it.
    private var data: ArrayList<RequestVehicleCostResponse.Data>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_cost
    }

    override fun onRequestVehicleCostLoaded(response: RequestVehicleCostResponse?) {
        // Content needs data to be non-null and to have at least one entry; otherwise the list is
        // hidden, but its old entries stay in it.
        if (response!!.data != null && response.data!!.isNotEmpty()) {
            this.response = response
            tv_no_data_vehicle_cost.visibility = View.GONE
            rv_vehicle_cost.visibility = View.VISIBLE
            // Clearing before copying makes each load a full replacement: 3 old entries and 2 new
            // ones leave exactly 2.
            data?.clear()
            response.data?.let {
                for (i in it.indices) {
                    data!!.add(it[i]!!)
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            tv_no_data_vehicle_cost.visibility = View.VISIBLE
            rv_vehicle_cost.visibility = View.GONE
        }
        // Both branches reach this line, so the spinner started in onResume stops after every
        // successful callback.
        sr_vehicle_cost.isRefreshing = false
    }

    override fun showError(e: Throwable?) {
        sr_vehicle_cost.isRefreshing = false
        // The empty-state view is reused to show the error text in place of its layout text.
        tv_no_data_vehicle_cost.text = getString(R.string.error_data_please)
        tv_no_data_vehicle_cost.visibility = View.VISIBLE
        rv_vehicle_cost.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter needs its view before onResume runs, because onResume starts the first
        // load.
        mPresenter.view = this

        data = ArrayList()
        mAdapter.listModel = data!!
        mAdapter.mContext = this

        rv_vehicle_cost.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@VehicleCostActivity.mAdapter
        }
        mAdapter.listener = this

        setupToolbar(toolbar, R.string.vehicle_cost)
        toolbar.setNavigationOnClickListener(VehicleCostFinishListener(this))

        sr_vehicle_cost.setOnRefreshListener(VehicleCostRefreshListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_driver_cost, menu)
        return true
    }

    // The menu item opens the history screen, and any other item goes to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_driver_cost -> {
                VehicleCostHistoryActivity.start(this)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads each time the screen returns to the foreground, and the spinner shows
        // until a callback stops it.
        sr_vehicle_cost.isRefreshing = true
        mPresenter.loadRequestVehicleCost()
    }

    fun getPresenter(): RequestVehicleCostPresenter {
        return mPresenter
    }

    // The position indexes response.data, which matches the adapter's rows because data is copied
    // from it in the same order.
    override fun onItemClick(view: View, position: Int) {
        // Opens the selected request; no history entry is passed
        VehicleCostAddEditDetailActivity.launch(this, null, response!!.data!![position])
    }
}
