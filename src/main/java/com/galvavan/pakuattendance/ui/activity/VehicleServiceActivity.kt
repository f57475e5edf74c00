/*
 * Shows a pull-to-refresh list of vehicle services, with an add button and a tap action that opens
 * a service's add/edit/detail screen. onCreate creates the shared ArrayList, makes this activity
 * the presenter's view and gives the list to the adapter. onVehicleServiceListLoaded then refills
 * that list in place. onResume turns on the spinner and requests the list, and the loaded callback
 * or showError stops it and picks what is visible. Unlike the cost screens, taps read from data
 * rather than from a saved response.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.VehicleServiceListResponse

import app.ui.listeners.BaseActivity
import app.ui.listeners.VehicleServiceAddClickListener
import app.ui.listeners.VehicleServiceRefreshListener
import app.ui.listeners.VehicleServiceFinishListener
import app.attendance.adapter.VehicleServiceAdapter
import app.attendance.presenter2.VehicleServiceListPresenter
import app.callback.VehicleServiceListCallback
import app.ui.callback.ItemClickListener

import kotlinx.android.synthetic.main.activity_vehicle_service.*

class VehicleServiceActivity : BaseActivity(), VehicleServiceListCallback, ItemClickListener {

    // Starts the service list screen; no extras are passed.
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, VehicleServiceActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var mAdapter: VehicleServiceAdapter
    lateinit var mPresenter: VehicleServiceListPresenter
    // This list is shared with the adapter and is the only copy of the loaded services kept here.
    private var data: ArrayList<VehicleServiceListResponse.Data>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_service
    }

    override fun onVehicleServiceListLoaded(response: VehicleServiceListResponse?) {
        // Only a non-null, non-empty data list is shown; otherwise the list is hidden and keeps
        // its previous entries.
        if (response!!.data != null && response.data!!.isNotEmpty()) {
            tv_no_data_vehicle_service.visibility = View.GONE
            rv_vehicle_service.visibility = View.VISIBLE
            // Clearing before the copy makes each load replace the list: 5 old services and 3 new
            // ones leave 3.
            data?.clear()
            response.data?.let {
                for (i in it.indices) {
                    data!!.add(it[i]!!)
                }
                mAdapter.notifyDataSetChanged()
            }
        } else {
            tv_no_data_vehicle_service.visibility = View.VISIBLE
            rv_vehicle_service.visibility = View.GONE
        }

        // Reached on both branches, so the spinner from onResume stops after each loaded callback.
        sr_vehicle_service.isRefreshing = false
    }

    override fun showError(e: Throwable?) {
        sr_vehicle_service.isRefreshing = false
        // The empty-state view doubles as the error display.
        tv_no_data_vehicle_service.text = getString(R.string.error_data_please)
        tv_no_data_vehicle_service.visibility = View.VISIBLE
        rv_vehicle_service.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list has to exist before the adapter is given it on the following lines.
        data = ArrayList()
        mPresenter.view = this
        mAdapter.listModel = data!!
        mAdapter.mContext = this

        rv_vehicle_service.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@VehicleServiceActivity.mAdapter
        }
        mAdapter.listener = this

        // The add button has its own listener, separate from the row taps handled by onItemClick.
        btn_add_vehicle_service.setOnClickListener(VehicleServiceAddClickListener(this))

        sr_vehicle_service.setOnRefreshListener(VehicleServiceRefreshListener(this))

        setupToolbar(toolbar, R.string.vehicle_service)
        toolbar.setNavigationOnClickListener(VehicleServiceFinishListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the spinner and reloads, so services added or edited elsewhere appear
        // on return.
        sr_vehicle_service.isRefreshing = true
        mPresenter.loadVehicleServices()
    }

    fun getPresenter(): VehicleServiceListPresenter {
        return mPresenter
    }

    override fun onItemClick(view: View, position: Int) {
        // The tapped row's serviceId and statusCode come from data, whose order matches the
        // adapter's rows.
        VehicleServiceAddEditDetailActivity.launch(this, data!![position].serviceId!!, data!![position].statusCode!!)
    }
}
