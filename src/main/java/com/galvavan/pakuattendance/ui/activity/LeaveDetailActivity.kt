/*
 * Picks one fragment from two intent extras. "flag" chooses normal leave (1) or other leave (2).
 * An empty "extra_id" opens the add form, and any other id opens that leave's detail.
 */
package com.galvavan.pakuattendance.ui.activity

import android.os.Bundle
import app.attendance.fragment.AnotherLeaveDetailFragment
import app.attendance.fragment.UserLeaveAddFragment
import app.attendance.fragment.UserLeaveAddOtherFragment
import app.attendance.fragment.UserLeaveDetailFragment
import app.ui.listeners.BaseActivity
import com.galvavan.pakuattendance.R

class LeaveDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_leave_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val flag = intent.getIntExtra("flag", 0)
        // The cast requires the caller to supply extra_id every time; pass "" to get the add form.
        var id = intent.getStringExtra("extra_id") as String

        if(flag == 1) {
            //no id: show the add form, otherwise show the leave detail
            if (id.equals("")) {
                showFragment(R.id.container_fragment_leave_detail, UserLeaveAddFragment.newInstance(null), UserLeaveAddFragment.TAG)
            } else {
                showFragment(R.id.container_fragment_leave_detail, UserLeaveDetailFragment.newInstance(id), UserLeaveDetailFragment.TAG)
            }
        } else if(flag == 2){
            if (id.equals("")) {
                showFragment(R.id.container_fragment_leave_detail, UserLeaveAddOtherFragment.newInstance(null), UserLeaveAddOtherFragment.TAG)
            } else {
                showFragment(R.id.container_fragment_leave_detail, AnotherLeaveDetailFragment.newInstance(id), AnotherLeaveDetailFragment.TAG)
            }
        }
    }
}
