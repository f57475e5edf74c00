/*
 * Shows a monthly attendance summary list and lets the user pick a month and year to reload it.
 * The period lives in selectedMonth and selectedYear, with the month counted 1 to 12. onResume,
 * the period dialog's positive button and the refresh paths all go through loadSummary, which
 * turns on the refresh spinner before calling the presenter. attendList is given to the adapter as
 * its listModel. Tapping a row opens SumAttendListFragment for that row's date and issue.
 */
package app.attendance.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ViewIds
import app.attendance.adapter.SummaryAttendAdapter
import app.callback.SummaryAttendView
import app.ui.dialog.MonthYearPickerDialog
import app.attendance.presenter2.SummaryAttendPresenter
import app.ui.callback.ItemClickListener
import app.storage.prefs.SaveSharedPreferences
import app.util.toMonthName
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SummaryAttendResponse
import java.util.Calendar

class SummaryAttendFragment : BaseFragment(), SummaryAttendView, DialogInterface.OnClickListener, ItemClickListener {

    /**
     * These lateinit fields must be assigned before onCreate, which reads mPresenter and mAdapter;
     * otherwise access throws.
     */
    lateinit var mPresenter: SummaryAttendPresenter
    lateinit var dataManager: SaveSharedPreferences
    lateinit var mAdapter: SummaryAttendAdapter
    var periodPicker: MonthYearPickerDialog? = null
    var attendList: ArrayList<SummaryAttendResponse>? = null
    /**
     * Month number 1 to 12, null until reloadPeriod or the dialog first sets it; selectedYear is
     * always set with it.
     */
    var selectedMonth: Int? = null
    var selectedYear: Int? = null
    
    companion object {
        val TAG: String = SummaryAttendFragment::class.java.simpleName
        fun newInstance() = SummaryAttendFragment()
    }

    // Reloads the picked period, falling back to the current month and year
    fun reloadPeriod() {
        // If both month and year are set, the stored period is reloaded and the method returns
        // early; otherwise both default to today.
        selectedMonth?.let { m -> selectedYear?.let { y -> loadSummary(m, y); return } }
        // Calendar.MONTH counts from zero, so March gives 2 and 3 is stored.
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH)+1
        selectedYear = Calendar.getInstance().get(Calendar.YEAR)

        loadSummary(selectedMonth!!, selectedYear!!)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_summary_attend
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.bind(this)
        attendList = ArrayList()
        // context!! throws if the fragment is not attached yet.
        mAdapter.mContext = context!!
        mAdapter.listModel = attendList!!
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // The picker's month value indexes MONTH_NAMES as it is, but gets +1 for
                // selectedMonth. A value of 0 shows the first name and stores month 1.
                requireView().findViewById<TextView>(ViewIds.tv_period_month).text = "${periodPicker?.let { MonthYearPickerDialog.MONTH_NAMES[it.monthPicker.value] }} ${periodPicker?.yearPicker?.value}"
                selectedMonth = periodPicker!!.monthPicker.value+1
                selectedYear = periodPicker?.yearPicker?.value
                loadSummary(selectedMonth!!, selectedYear!!)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // The negative button only closes the dialog, leaving the period unchanged.
                dialog?.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.history_attend), true)
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(ToolbarNavListener(this))

        // Before any period is chosen, the label shows the current month; toMonthName takes the
        // 1-based month.
        if (selectedMonth == null) {
            requireView().findViewById<TextView>(ViewIds.tv_period_month)
                    .text = "${toMonthName(Calendar.getInstance().get(Calendar.MONTH) + 1)} ${Calendar.getInstance().get(Calendar.YEAR)}"
        } else if (selectedMonth!! >= 0) {
            requireView().findViewById<TextView>(ViewIds.tv_period_month).text = "${toMonthName(selectedMonth!!)} $selectedYear"
        }

        // Tapping the period label and pull-to-refresh are both handed to listeners that call back
        // into this fragment.
        requireView().findViewById<TextView>(ViewIds.tv_period_month).setOnClickListener(PeriodClickListener(this))
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).setOnRefreshListener(PeriodRefreshListener(this))

        requireView().findViewById<RecyclerView>(ViewIds.rv_listattend).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rv_listattend).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ViewIds.rv_listattend).adapter = mAdapter
        mAdapter.itemListener = this
    }

    fun loadSummary(month: Int, year: Int) {
        // The spinner is switched on here but never cleared in this class.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.sr_listattend).isRefreshing = true
        mPresenter.loadSummary(month, year)
    }

    override fun onItemClick(view: View, position: Int) {
        // The same position indexes both attendList and that entry's data list. dateIn and issue
        // use !!, so a null in either throws.
        val instance = attendList!![position].data!![position]
        val date = instance?.dateIn!!
        val issue = instance?.issue!!
        replaceFragment(false, R.id.container_fragment, SumAttendListFragment.newInstance(date, issue), SumAttendListFragment.TAG)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads, so coming back from the detail screen refreshes the chosen period.
        reloadPeriod()
    }

    override fun onDestroy() {
        // Disposes the presenter and saves appFirst as true before super.onDestroy runs.
        mPresenter.dispose()
        SaveSharedPreferences.getInstance().saveAppFirst(true)
        super.onDestroy()
    }
}
