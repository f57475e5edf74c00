/*
 * Shows today's team attendance and the MyTeamResponse.Izin entries in two RecyclerViews, filtered
 * by departments picked in a multi-choice dialog. onCreate creates the item lists, gives them to
 * both adapters and sets itself as the presenter's view. onViewCreated then calls loadData, which
 * asks the presenter for the department list and for the team data of the current date and
 * department id. Tapping an attendance row converts it into a SumAttendListResponse.Data and opens
 * SumAttendDetailFragment. onDestroy disposes the presenter's subscriptions.
 */
package app.attendance.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.MyTeamView
import app.ui.callback.ItemClickListener
import app.attendance.adapter.MyTeamPermitAdapter
import app.attendance.adapter.AttendanceAdapter
import app.attendance.presenter2.MyTeamPresenter
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.MyTeamResponse
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import kotlinx.android.synthetic.main.fragment_myteam.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyTeamFragment : BaseFragment(), MyTeamView, ItemClickListener {


    /**
     * Must be assigned before onCreate runs, because onCreate sets its view straight away and an
     * unassigned lateinit throws.
     */
    lateinit var presenter : MyTeamPresenter


    /**
     * Both adapters must also be assigned before onCreate, which sets their context, items and
     * click listener.
     */
    lateinit var attendAdapter: AttendanceAdapter
    lateinit var approvalAdapter: MyTeamPermitAdapter
    /**
     * Nullable, but created in onCreate; the later !! reads rely on onCreate having run first.
     */
    var listMyTeam: ArrayList<MyTeamResponse.Data>? = null
    var listIzin: ArrayList<MyTeamResponse.Izin>? = null
    lateinit var departmentNames: ArrayList<String>
    val selectedDepartments = arrayListOf<String>()
    /**
     * Department filter sent to loadMyTeam; loadData resets it to this two-quote literal whenever
     * selectedDepartments is empty.
     */
    var departmentId = "''"
    var departmentName = ""
    var departmentDialog: AlertDialog? = null
    /**
     * Checked state handed to the department dialog; null shows every option unchecked.
     */
    var checkedItems: BooleanArray? = null

    companion object {
        val TAG: String = MyTeamFragment::class.java.simpleName
        fun newInstance(): MyTeamFragment = MyTeamFragment()
        fun getTag(): String = MyTeamFragment.TAG
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listMyTeam = arrayListOf()
        listIzin = arrayListOf()
        departmentNames = arrayListOf()
        // The view is set here, before onViewCreated calls loadData, so the presenter has a view
        // before any request starts.
        with(presenter){
            view = this@MyTeamFragment
        }

        with(attendAdapter) {
            // context!! throws if the fragment is not attached; onCreate runs after attachment, so
            // a context is present.
            context = this@MyTeamFragment.context!!
            items = listMyTeam!!
        }
        with(approvalAdapter) {
            context = this@MyTeamFragment.context!!
            items = listIzin!!
        }
        approvalAdapter.setOnItemClickListener(this)
        attendAdapter.setOnItemClickListener(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_myteam

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs before the listeners and RecyclerViews are set up; it only touches sr_myteam and
        // the department label.
        loadData()


        setupToolbar(R.id.toolbar, getString(R.string.tim_saya), true)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        tv_myteam_department.setOnClickListener {
            val options = departmentNames.toTypedArray<String?>()
            // A new dialog is built on each tap, reusing checkedItems so earlier ticks show again;
            // the three listeners receive this fragment, and the multi-choice one also gets the
            // same options array.
            departmentDialog = AlertDialog.Builder(requireContext()).setTitle(R.string.choose_your_department)
                .setMultiChoiceItems(options, checkedItems, MultiChoiceListener(this, options))
                .setPositiveButton(R.string.ok, DepartmentSelectListener(this))
                .setNeutralButton(R.string.all_staff, ClearSelectionListener(this)).show()
        }
        sr_myteam.setOnRefreshListener {
            loadData()
        }
        rv_myteam_approval!!.layoutManager = LinearLayoutManager(context)
        rv_myteam_approval!!.setHasFixedSize(true)
        // With nested scrolling off, rv_myteam does not take part in nested scrolling with its
        // parent.
        rv_myteam.isNestedScrollingEnabled = false
        with(rv_myteam_approval) {
            adapter = approvalAdapter
            approvalAdapter.itemClickListener = this@MyTeamFragment
        }

        rv_myteam!!.layoutManager = LinearLayoutManager(context)
        with(rv_myteam) {
            adapter = attendAdapter
            attendAdapter.itemClickListener = this@MyTeamFragment
        }

    }

    override fun onDestroy() {
        // The guard skips disposing a second time when the disposables are already disposed.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.dispose()
            presenter.disposables.clear()
        }
        super.onDestroy()
    }

    override fun onItemClick(view: View, position: Int) {

        // The row's tag string says which list was tapped; it is compared with the resource
        // labels, ignoring case.
        val type = view.tag.toString()
        if (type.equals(getString(R.string.cuti_dan_izin), true)) {

        } else if (type.equals(getString(R.string.all_staff), true)) {

            // position indexes listMyTeam directly, so tapping the third row reads listMyTeam[2].
            val data = listMyTeam!![position]
            var subData: SumAttendListResponse.Data? = null
            with(data) {
                subData = SumAttendListResponse.Data(
                    createDate,lastDate, latIn?.toDouble(), latOut?.toDouble(), lngIn?.toDouble(),
                    lngOut?.toDouble(), locIn, locOut, note, status, timeIN, timeOUT, uid, url,
                    urlOut, userId
                )
            }
            // The detail fragment receives the converted record, the value 1 and the original team
            // entry.
            replaceFragment(
                false, R.id.container_fragment, SumAttendDetailFragment
                    .newInstance(subData!!, 1,data),
                SumAttendDetailFragment.getTag()
            )

        }
    }


    fun loadData() {
        // The refresh spinner is turned on before the requests start.
        sr_myteam.isRefreshing = true
        if (departmentName.isEmpty()) tv_myteam_department.text =
            getString(R.string.choose_your_department) else tv_myteam_department.text = departmentName
        presenter.getDepartmentList()

        if (selectedDepartments.isEmpty()) departmentId = "''"
        val date = Date()
        // The pattern gives a four-digit year, then a two-digit month and day, separated by
        // hyphens.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("id", "ID"))
        val today = sdf.format(date)
        presenter.loadMyTeam(today, departmentId)
    }

}
