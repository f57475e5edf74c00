/*
 * Shows SickDiseaseResponse.Data entries in a RecyclerView inside a dialog titled "Pilih Jenis
 * Penyakit" and passes on the tapped entry. newInstance puts the list into the arguments, onCreate
 * reads it back and builds the adapter, and onViewCreated attaches the adapter and the toolbar
 * close action. The adapter calls onSelected, which forwards the entry to the host's listener and
 * then closes the dialog.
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
import app.attendance.adapter.SickDiseaseAdapter
import app.resource.ViewIds
import app.ui.callback.SickDiseaseCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SickDiseaseResponse

class SickNameDetailDialog(

) : DialogFragmentBase(), SickDiseaseCallback {

    companion object {
        private val tag = SickNameDetailDialog::class.java.simpleName

        fun getTag(): String {
            return tag
        }

        /**
         * The cast throws unless listData is a non-null ArrayList of Parcelable elements. Because
         * the list is kept in the arguments, it survives fragment recreation.
         */
        fun newInstance(listData: List<SickDiseaseResponse.Data>?): SickNameDetailDialog {
            val substituteDialog = SickNameDetailDialog()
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

    private var items: List<SickDiseaseResponse.Data> = ArrayList()
    private var adapter: SickDiseaseAdapter? = null
    /**
     * The host assigns this. When it is null, a tap just dismisses the dialog.
     */
    var listener : SickDiseaseCallback? = null

    override fun getLayoutId(): Int =
            R.layout.dialog_select_substitute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // With null arguments this block is skipped and items stays empty. With arguments that
            // lack "bundle_data", it throws.
            items = this.getParcelableArrayList("bundle_data")!!
        }

        // context is non-null here because onCreate runs after the fragment is attached.
        adapter =
            SickDiseaseAdapter(
                context!!,
                items
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Jenis Penyakit")
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener(
            SickNameDetailDismissListener(
                this
            )
        )

        // The shared layout's search field has no use in this list, so it is hidden.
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
        // This routes row taps from the adapter into onSelected.
        adapter?.listener = this@SickNameDetailDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The forward comes first, so the host gets the selection before the dialog closes.
     */
    override fun onSelected(data: SickDiseaseResponse.Data) {
        listener?.onSelected(data)
        dialog?.dismiss()
    }
}
