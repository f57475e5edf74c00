/*
 * Shows a list of AnotherLeaveTypeResponse.Data entries in a dialog and passes the chosen entry to
 * an outside listener. newInstance stores the list in the arguments bundle under "bundle_data".
 * onCreate reads it back and builds one LeaveTypeAdapter per fragment instance. onViewCreated then
 * sets up the toolbar, hides the layout's search view and attaches the adapter to the
 * RecyclerView. The dialog hands itself to the adapter as its itemListener, and onSelected
 * forwards the choice outward before closing the window.
 */
package app.attendance.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.LeaveTypeAdapter
import app.resource.ViewIds
import app.ui.callback.AnotherLeaveTypeCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.AnotherLeaveTypeResponse

class AnotherLeaveTypeDialog() : DialogFragmentBase(), AnotherLeaveTypeCallback {

    /**
     * Empty by default, so the adapter still receives a list when the dialog is created without
     * arguments.
     */
    private var items: List<AnotherLeaveTypeResponse.Data> = arrayListOf()

    private var adapter: LeaveTypeAdapter? = null
    /**
     * Outside receiver of the chosen item; when it is null, a selection only closes the dialog.
     */
    var listener: AnotherLeaveTypeCallback? = null

    override fun getLayoutId(): Int {
        // This layout is shared with PermitPurposeDialog; its search view is hidden in
        // onViewCreated.
        return R.layout.dialog_select_substitute
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast expects an ArrayList under "bundle_data"; if the key is absent, the null
            // result makes the cast throw.
            items = it.getParcelableArrayList<AnotherLeaveTypeResponse.Data>("bundle_data") as ArrayList<AnotherLeaveTypeResponse.Data>
        }
        // Created in onCreate, which runs before onViewCreated, so the adapter already exists when
        // it is attached; context!! throws if the fragment is not attached.
        adapter = LeaveTypeAdapter(context!!, items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Tipe Cuti")
        // The navigation icon closes the dialog without reporting any selection.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            AnotherLeaveDismissListener(this)
        )
        requireView().findViewById<SearchView>(ViewIds.sv_substitute).visibility = View.GONE
        val dividerItemDecoration = DividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL
        )
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)
            .removeItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).apply {
            layoutManager = LinearLayoutManager(this@AnotherLeaveTypeDialog.context)
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            setHasFixedSize(true)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).adapter = adapter
        // Hands this dialog to the adapter as its itemListener, which is the callback the adapter
        // is given.
        adapter?.apply { itemListener = this@AnotherLeaveTypeDialog }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSelected(data: AnotherLeaveTypeResponse.Data) {
        // The outside listener is told first. dialog is null when no Dialog window was created,
        // and in that case nothing is dismissed.
        listener?.onSelected(data)
        this@AnotherLeaveTypeDialog.dialog?.dismiss()
    }

    companion object Factory {
        val TAG = AnotherLeaveTypeDialog::class.java.simpleName

        /**
         * The cast requires data to be an ArrayList at runtime; any other List implementation
         * throws a ClassCastException here.
         */
        fun newInstance(data: List<AnotherLeaveTypeResponse.Data>) =
            AnotherLeaveTypeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "bundle_data", data as ArrayList<out Parcelable>
                    )
                }
            }
    }

    /**
     * Runs during construction, so these base-class flags are set before any lifecycle callback.
     */
    init {
        this.fullScreen = false
        this.centered = false
        this.sizeMode = 1
    }

}
