/*
 * Shows a searchable, non-fullscreen list of substitute people and hands the chosen one back to a
 * caller-supplied callback. newInstance packs the list into arguments, onCreate unpacks it and
 * builds the adapter, and onViewCreated wires the list, toolbar and search box to that adapter.
 * The adapter reports a pick through onSelected, which forwards it to listener and then dismisses
 * the dialog, so listener must be set before the user picks.
 */
package app.attendance.dialog

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.SubstituteAdapter
import app.resource.ViewIds
import app.ui.callback.ItemClickListener
import app.ui.callback.SubstitutePersonCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import java.util.ArrayList

class SubstituteListDialog : DialogFragmentBase(), ItemClickListener, SubstitutePersonCallback {

    /**
     * Created in onCreate; the search listener dereferences it with !! and so depends on onCreate
     * having run first.
     */
    var adapter: SubstituteAdapter? = null

    private var substituteData: List<SubstitutePersonResponse.Data> = arrayListOf()
    var listener: SubstitutePersonCallback? = null

    init {
        fullScreen = false
        centered = false
        sizeMode = 1
    }

    override fun getLayoutId(): Int =
            R.layout.dialog_select_substitute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.apply {
            // Throws if arguments exist without this key; with no arguments at all the list stays
            // empty.
            substituteData = getParcelableArrayList<SubstitutePersonResponse.Data>("bundle_data")!!
        }
        adapter = SubstituteAdapter(context!!, substituteData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Penggganti")
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener(DismissClickListener(this))
        val separatorDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val pastAgendaRecyclerView = view.findViewById<RecyclerView>(ViewIds.rv_substitute)
        pastAgendaRecyclerView.removeItemDecoration(separatorDecoration)
        pastAgendaRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        pastAgendaRecyclerView.setHasFixedSize(true)
        pastAgendaRecyclerView.addItemDecoration(separatorDecoration)
        pastAgendaRecyclerView.adapter = adapter
        // The dialog acts as both click and selection listener, so picks in the adapter reach
        // onSelected.
        adapter?.itemClickListener = this
        adapter?.selectionListener = this
        val search = view.findViewById<SearchView>(ViewIds.sv_substitute)
        search.setOnQueryTextListener(SearchQueryListener(this))
    }

    override fun onSelected(data: SubstitutePersonResponse.Data) {
        // The listener is notified before dismissal; with a null listener the pick is dropped but
        // the dialog still closes.
        listener?.onSelected(data)
        dialog?.dismiss()
    }

    override fun onItemClick(view: View, position: Int) {

    }

    companion object {

        val TAG: String = SubstituteListDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
        fun newInstance(data: List<SubstitutePersonResponse.Data>?): SubstituteListDialog {
            val dialog = SubstituteListDialog()
            val arguments = Bundle()
            // The cast requires a non-null ArrayList; null or any other List implementation throws
            // here.
            arguments.putParcelableArrayList("bundle_data", data as ArrayList<SubstitutePersonResponse.Data>)
            dialog.arguments = arguments
            return dialog
        }
    }
}
