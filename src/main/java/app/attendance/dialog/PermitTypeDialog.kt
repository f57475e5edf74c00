/*
 * Shows TypePermitResponse.Data entries in a RecyclerView inside a dialog titled "Pilih Jenis
 * Izin" and reports the tapped entry. newInstance stores the list in the arguments, onCreate reads
 * it back into the adapter, and onViewCreated wires up the list and the toolbar. A tap reaches
 * onSelected through the adapter, goes on to the host's listener, and then closes the dialog.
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

class PermitTypeDialog(

) : DialogFragmentBase(), TypePermitCallback {

    companion object {
        private val tag = PermitTypeDialog::class.java.simpleName

        fun getTag(): String {
            return tag
        }

        /**
         * The cast throws unless listData is a non-null ArrayList of Parcelable elements. Keeping
         * the list in the arguments lets it survive fragment recreation.
         */
        fun newInstance(listData: List<TypePermitResponse.Data>?): PermitTypeDialog {
            val substituteDialog = PermitTypeDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundle_data", listData as ArrayList<out Parcelable>)
            substituteDialog.arguments = bundle
            return substituteDialog
        }
    }

    init {
        fullScreen = false
        centered = false
        sizeMode = 1
    }

    private var items: List<TypePermitResponse.Data> = ArrayList()
    private var adapter: TypePermitAdapter? = null
    /**
     * The host sets this. While it is null, a selection only dismisses the dialog.
     */
    var listener : TypePermitCallback? = null

    override fun getLayoutId(): Int =
            R.layout.dialog_select_substitute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // This is skipped when arguments are null, which leaves items empty. It throws if the
            // arguments lack "bundle_data".
            items = this.getParcelableArrayList("bundle_data")!!
        }

        // context is available here because onCreate runs after the fragment is attached.
        adapter =
            TypePermitAdapter(
                context!!,
                items
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Jenis Izin")
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener(
            PermitTypeDismissListener(
                this
            )
        )

        // The shared layout's search field is not used here, so it is hidden.
        requireView().findViewById<SearchView>(ViewIds.sv_substitute)!!.visibility = View.GONE
        val itemDecor = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)!!
            .removeItemDecoration(itemDecor)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)!!.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)!!.addItemDecoration(itemDecor)
        requireView().findViewById<RecyclerView>(ViewIds.rv_substitute)!!.adapter = adapter
        // This makes row taps arrive in onSelected.
        adapter?.listener = this@PermitTypeDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The choice is forwarded before the dismiss, so the host receives it before the dialog
     * closes.
     */
    override fun onSelected(data: TypePermitResponse.Data) {
        listener?.onSelected(data)
        dialog?.dismiss()
    }
}
