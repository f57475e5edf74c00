/*
 * It is started through start(), which passes no extras; onCreate places HomeFragment under its
 * TAG in the container of the shared activity_fragment layout.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.attendance.fragment.HomeFragment
import app.ui.listeners.BaseActivity
import com.galvavan.pakuattendance.R

/**
 * Entry screen that only hosts HomeFragment in the shared fragment container.
 */
class HomeActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, whether or not savedInstanceState is null.
        showFragment(R.id.container_fragment, HomeFragment.newInstance(), HomeFragment.TAG)
    }

    companion object {
        val TAG: String = HomeActivity::class.java.simpleName

        fun start(activity: Activity) {
            val intent = Intent(activity, HomeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
