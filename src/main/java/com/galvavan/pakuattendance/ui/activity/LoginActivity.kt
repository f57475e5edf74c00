/*
 * Shows LoginFragment in the shared fragment container; start() launches it from any Activity with
 * no extras.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.attendance.fragment.LoginFragment
import app.ui.listeners.BaseActivity
import com.galvavan.pakuattendance.R

class LoginActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_fragment

    /**
     * The fragment is added in onPostCreate, after onCreate and any state restore have finished.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        showFragment(R.id.container_fragment, LoginFragment.newInstance(), LoginFragment.TAG)
    }

    companion object {
        val TAG: String = LoginActivity::class.java.simpleName

        fun start(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
