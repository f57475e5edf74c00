/*
 * Shows TypePermitResponse.Data entries in a RecyclerView inside a dialog titled "Pilih Jenis
 * Izin" and reports the tapped entry. The list travels through the arguments from newInstance to
 * onCreate, where the adapter is built. onViewCreated then attaches the adapter and the toolbar
 * close action. A tap reaches onSelected through the adapter, goes to the host's listener, and
 * closes the dialog.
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

class SickTypeDialog(

) : DialogFragmentBase(), TypePermitCallback {

    companion object {
        private val tag = SickTypeDialog::class.java.simpleName

        fun getTag(): String {
            return tag
        }

        /**
         * The cast throws unless listData is a non-null ArrayList of Parcelable elements. Storing
         * it in the arguments lets it survive fragment recreation.
         */
        fun newInstance(listData: List<TypePermitResponse.Data>?): SickTypeDialog {
            val substituteDialog = SickTypeDialog()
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

        // context is set here because onCreate runs after the fragment is attached.
        adapter =
            TypePermitAdapter(
                context!!,
                items
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Jenis Izin")
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener(
            SickTypeDismissListener(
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
        adapter?.listener = this@SickTypeDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The choice is forwarded before the dismiss, so the host receives it first.
     */
    override fun onSelected(data: TypePermitResponse.Data) {
        listener?.onSelected(data)
        dialog?.dismiss()
    }
}
