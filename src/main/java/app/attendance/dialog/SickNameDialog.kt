/*
 * Lists SickDiseaseNameResponse.Data entries in a RecyclerView inside a dialog titled "Pilih Nama
 * Penyakit" and hands back the one tapped. newInstance saves the list in the arguments, onCreate
 * restores it and creates the adapter, and onViewCreated connects the adapter, the divider and the
 * toolbar dismiss. A row tap reaches onSelected through the adapter, is passed to the host's
 * listener, and then closes the dialog.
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
import app.attendance.adapter.SickDiseaseNameAdapter
import app.resource.ViewIds
import app.ui.callback.SickDiseaseNameCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse

class SickNameDialog(

) : DialogFragmentBase(), SickDiseaseNameCallback {

    companion object {
        private val tag = SickNameDialog::class.java.simpleName

        fun getTag(): String {
            return tag
        }

        /**
         * The cast throws unless listData is a non-null ArrayList of Parcelable elements. Keeping
         * the list in the arguments lets it outlive fragment recreation.
         */
        fun newInstance(listData: List<SickDiseaseNameResponse.Data>?): SickNameDialog {
            val substituteDialog = SickNameDialog()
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

    private var items: List<SickDiseaseNameResponse.Data> = ArrayList()
    private var adapter: SickDiseaseNameAdapter? = null
    /**
     * The host provides this. If it is left null, a selection only closes the dialog.
     */
    var listener : SickDiseaseNameCallback? = null

    override fun getLayoutId(): Int =
            R.layout.dialog_select_substitute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Null arguments skip this block and leave items empty. Arguments without
            // "bundle_data" cause a throw.
            items = this.getParcelableArrayList("bundle_data")!!
        }

        // context is present because onCreate follows fragment attachment.
        adapter =
            SickDiseaseNameAdapter(
                context!!,
                items
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(R.id.toolbar, "Pilih Nama Penyakit")
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener(
            SickNameDismissListener(
                this
            )
        )

        // The search field in the shared layout is unused here, so it is hidden.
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
        // This sends adapter taps into onSelected.
        adapter?.listener = this@SickNameDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The entry is forwarded before the dismiss, so the host sees it before the dialog closes.
     */
    override fun onSelected(data: SickDiseaseNameResponse.Data) {
        listener?.onSelected(data)
        dialog?.dismiss()
    }
}
