/*
 * Hosts two leave tabs, normal leave and other leave, in a ViewPager fed by TabPagerAdapter, with
 * the TabLayout linked to that pager. When a result with request code LEAVE comes back OK with
 * data, its "Success" text is shown as a toast and the pager's adapter is told its data changed.
 */
package com.galvavan.pakuattendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.attendance.adapter.TabPagerAdapter
import app.attendance.fragment.AnotherLeaveFragment
import app.attendance.fragment.NormalLeaveFragment
import app.ui.listeners.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.galvavan.pakuattendance.R
import kotlinx.android.synthetic.main.activity_leave.*

class LeaveActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private var pagerAdapter: TabPagerAdapter? = null

    override fun getLayoutId() = R.layout.activity_leave

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(toolbar, R.string.permohonan_cuti)
        toolbar.setNavigationOnClickListener { finish() }
        pagerAdapter = TabPagerAdapter(supportFragmentManager)

        pagerAdapter?.addFragment(NormalLeaveFragment.newInstance(), getString(R.string.normal_leave))
        pagerAdapter?.addFragment(AnotherLeaveFragment.newInstance(), getString(R.string.another_leave))

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout_leave)
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = pagerAdapter

        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result that has request code LEAVE and non-null data is handled; every other
        // result is ignored here.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == LEAVE && data != null) {

                val msg = data.getStringExtra("Success")
                Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show()

                // notifyDataSetChanged makes the ViewPager check its pages again through the
                // adapter.
                viewPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val LEAVE = 101
    }
}
