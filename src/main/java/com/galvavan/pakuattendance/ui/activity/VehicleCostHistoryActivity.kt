/*
 * Shows a pull-to-refresh list of past vehicle cost entries and opens the add/edit/detail screen
 * for a tapped entry. onCreate makes this activity the presenter's mView and gives the adapter the
 * same ArrayList that onHistoryVehicleCostLoaded clears and refills. onResume turns on the spinner
 * and asks the presenter for the history. The loaded callback or showError then stops the spinner
 * and shows either the list or the message text.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.HistoryVehicleCostResponse

import app.ui.listeners.BaseActivity
import app.ui.listeners.VehicleCostHistoryFinishListener
import app.ui.listeners.VehicleCostHistoryRefreshListener
import app.attendance.adapter.VehicleCostHistoryAdapter
import app.attendance.presenter2.HistoryVehicleCostPresenter
import app.callback.HistoryVehicleCostCallback
import app.ui.callback.ItemClickListener

import kotlinx.android.synthetic.main.activity_vehicle_cost_history.*

class VehicleCostHistoryActivity : BaseActivity(), HistoryVehicleCostCallback, ItemClickListener {

    // Starts the history screen without intent extras; the cost screen's menu item uses it.
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, VehicleCostHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Keeps the last response that had entries for onItemClick; an empty result does not overwrite
    // it.
    var response: HistoryVehicleCostResponse? = null
    lateinit var mAdapter: VehicleCostHistoryAdapter
    lateinit var mPresenter: HistoryVehicleCostPresenter
    // The adapter's items point at this same list, so updates are done in place rather than by
    // replacing it.
    private var data: ArrayList<HistoryVehicleCostResponse.Data>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_cost_history
    }

    override fun onHistoryVehicleCostLoaded(response: HistoryVehicleCostResponse?) {
        // The list is shown only when data is non-null and not empty; otherwise it is hidden, but
        // its entries are not cleared.
        if (response!!.data != null && response.data!!.isNotEmpty()) {
            this.response = response
            tv_no_data_vehicle_cost_history.visibility = View.GONE
            rv_vehicle_cost_history.visibility = View.VISIBLE
            // Clearing first means a load of 4 entries after 6 leaves the adapter with 4, not 10.
            data?.clear()
            response.data?.let {
                for (i in it.indices) {
                    data!!.add(it[i]!!)
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            tv_no_data_vehicle_cost_history.visibility = View.VISIBLE
            rv_vehicle_cost_history.visibility = View.GONE
        }

        // Runs after either branch, so the spinner set in onResume always stops on a successful
        // callback.
        sr_vehicle_cost_history.isRefreshing = false
    }

    override fun showError(e: Throwable?) {
        sr_vehicle_cost_history.isRefreshing = false
        // The message view is reused to show the error text.
        tv_no_data_vehicle_cost_history.text = getString(R.string.error_data_please)
        tv_no_data_vehicle_cost_history.visibility = View.VISIBLE
        rv_vehicle_cost_history.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is set before onResume's first load so that results have somewhere to go.
        mPresenter.mView = this

        data = ArrayList()
        mAdapter.items = data!!
        mAdapter.context = this

        rv_vehicle_cost_history.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@VehicleCostHistoryActivity.mAdapter
        }
        mAdapter.clickListener = this

        sr_vehicle_cost_history.setOnRefreshListener(VehicleCostHistoryRefreshListener(this))

        setupToolbar(toolbar, R.string.history_vehicle_cost)
        toolbar.setNavigationOnClickListener(VehicleCostHistoryFinishListener(this))
    }

    override fun onResume() {
        super.onResume()
        // History reloads each time the screen resumes, including on return from the detail
        // screen.
        sr_vehicle_cost_history.isRefreshing = true
        mPresenter.loadHistoryVehicleCost()
    }

    fun getPresenter(): HistoryVehicleCostPresenter {
        return mPresenter
    }

    // The position is taken from response.data, whose order matches the copied data list that the
    // adapter displays.
    override fun onItemClick(view: View, position: Int) {
        // Opens the selected history entry; no request is passed
        VehicleCostAddEditDetailActivity.launch(this, response!!.data!![position], null)
    }
}
