/*
 * Lists TypePermitResponse.Data entries in a dialog and passes the one chosen to an outside
 * listener. newInstance packs the list into the arguments under "bundle_data". onCreate unpacks it
 * into a TypePermitAdapter built once per fragment instance. onViewCreated sets the toolbar title,
 * hides the search view of the shared layout and attaches the adapter. The dialog sets itself as
 * the adapter's listener, and onSelected reports the choice outward before closing the window.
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
import app.attendance.adapter.TypePermitAdapter
import app.resource.ViewIds
import app.ui.callback.TypePermitCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TypePermitResponse

class PermitPurposeDialog() : DialogFragmentBase(), TypePermitCallback {

    /**
     * Starts empty, so the adapter still gets a list if no arguments were set.
     */
    private var items: List<TypePermitResponse.Data> = arrayListOf()

    private var adapter: TypePermitAdapter? = null
    /**
     * Receives the chosen item; if null, choosing an item only closes the dialog.
     */
    var listener: TypePermitCallback? = null

    override fun getLayoutId(): Int {
        // This layout is shared with AnotherLeaveTypeDialog; the search view it contains is hidden
        // in onViewCreated.
        return R.layout.dialog_select_substitute
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast throws when "bundle_data" is missing, because the lookup then returns null.
            items = it.getParcelableArrayList<TypePermitResponse.Data>("bundle_data") as ArrayList<TypePermitResponse.Data>
        }
        // onCreate runs before onViewCreated, so the adapter is ready to attach there; context!!
        // throws if the fragment has no context.
        adapter = TypePermitAdapter(context!!, items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Keperluan Izin")
        // The navigation icon closes the dialog and reports nothing.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            PermitPurposeDismissListener(this)
        )
        requireView().findViewById<SearchView>(ViewIds.sv_substitute).visibility = View.GONE
        val dividerItemDecoration = DividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL
        )
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)
            .removeItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).apply {
            layoutManager = LinearLayoutManager(this@PermitPurposeDialog.context)
            // With a fixed size, RecyclerView does not re-measure itself when the adapter's data
            // changes.
            setHasFixedSize(true)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute).adapter = adapter
        // The adapter's listener is set to this dialog, whose onSelected relays the choice.
        adapter?.apply { listener = this@PermitPurposeDialog }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSelected(data: TypePermitResponse.Data) {
        // The outside listener hears the choice before the window closes. With no Dialog window,
        // dialog is null and nothing is dismissed.
        listener?.onSelected(data)
        this@PermitPurposeDialog.dialog?.dismiss()
    }

    companion object Factory {
        val TAG = PermitPurposeDialog::class.java.simpleName

        /**
         * list may be null, but a null list fails the cast to a non-null ArrayList and throws, as
         * does any List that is not an ArrayList.
         */
        fun newInstance(list: List<TypePermitResponse.Data>?) =
            PermitPurposeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "bundle_data", list as ArrayList<out Parcelable>
                    )
                }
            }
    }

    /**
     * Set in the constructor, before onCreate or any other lifecycle callback runs.
     */
    init {
        this.fullScreen = false
        this.centered = false
        this.sizeMode = 1
    }

}
