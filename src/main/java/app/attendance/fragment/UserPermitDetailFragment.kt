/*
 * Shows one user's permit request in detail and lets the user view its attachment, edit it or
 * cancel it. newInstance puts the permit id into the arguments. onCreate reads that id, shows a
 * loading dialog and starts the detail request, whose result and error go to PermitDetailHandler
 * and PermitErrorCallback. onViewCreated fills the form from permitData. dismissLoadingIfReady
 * closes the dialog once the detail and both permit type fields are set. Clicks on the file icon,
 * both buttons and the attachment label are all routed through onClick, and onDestroy disposes the
 * presenter's subscriptions.
 */
package app.attendance.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.attendance.dialog.DocumentViewDialog
import app.attendance.presenter2.PermitDetailHandler
import app.attendance.presenter2.PermitErrorCallback
import app.attendance.presenter2.UserPermitDetailPresenter
import app.callback.UserPermitDetailView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import com.galvavan.pakuattendance.data.response.UserPermitDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import java.util.Locale

@SuppressLint("SetTextI18n")
class UserPermitDetailFragment : BaseFragment(), UserPermitDetailView, View.OnClickListener {

    companion object {

        val TAG: String = UserPermitDetailFragment::class.java.simpleName
        const val PARAM_ID = "param_id"

        fun getTag(): String {
            return TAG
        }

        /**
         * The id is stored under PARAM_ID, which is the key onCreate reads it back from.
         */
        fun newInstance(id: String) = UserPermitDetailFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_ID, id)
            }
        }
    }

    /**
     * Must be assigned before onCreate runs, since onCreate reads it at once; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: UserPermitDetailPresenter
    /**
     * Shown in onCreate and dismissed in dismissLoadingIfReady.
     */
    var progressDialog: ProgressDialog? = null
    var permitId: String? = null
    var permitData: UserPermitDetailResponse.Data? = null
    var permitTypeData: TypePermitResponse.Data? = null
    var permitTypeInfo: TypePermitResponse.Data? = null
    /**
     * Holds one guessed file name per permitFile URL, in the same order; onClick reads index 0 to
     * title the image dialog.
     */
    var attachmentNames: MutableList<String>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_detailuser_permit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            permitId = it.getString(PARAM_ID)
        }

        // The view is attached before the request starts, so the handlers can reach this fragment
        // when the result arrives.
        mPresenter.view = this
        progressDialog = this.showProgressDialog(getString(R.string.loading_data), true)
        // Throws NullPointerException if the fragment was built without PARAM_ID, for example
        // without newInstance.
        val query = mPresenter.mService.getUserDetailPermit(id_permit = permitId!!)
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the handlers can touch views.
        val rxdetailPermit = query.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PermitDetailHandler(mPresenter), PermitErrorCallback(mPresenter))
        // Added to the presenter's composite so that onDestroy can cancel it.
        mPresenter.disposables.add(rxdetailPermit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    // Dismisses the loading dialog once the permit detail and both permit types have arrived.
    fun dismissLoadingIfReady() {
        // For example, if only permitData has arrived, the list still holds two nulls, all returns
        // false and the dialog stays open.
        val isAllLoaded = listOf(permitData, permitTypeInfo, permitTypeData)
            .all { it != null }
        if (isAllLoaded) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Listeners are always set, but the form is filled only if permitData is already non-null when
     * this runs; otherwise that block is skipped.
     */
    fun setupViews() {
        setupToolbar(R.id.toolbar, "Detail Permit", true)
        view?.findViewById<TextView>(R.id.tv_attention)
            ?.text = Html.fromHtml(getString(R.string.note_permit))
        view?.findViewById<Toolbar>(R.id.toolbar)
            ?.setNavigationOnClickListener {
                fragmentManager?.popBackStack()
            }

        view?.findViewById<ImageView>(R.id.iv_typefile)
            ?.setOnClickListener(this)
        view?.findViewById<Button>(R.id.btn_edit_detail)
            ?.setOnClickListener(this)
        view?.findViewById<Button>(R.id.btn_delete_detail)
            ?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_attachment)
            ?.setOnClickListener(this)
        permitData?.let {
            view?.findViewById<TextView>(R.id.tv_userpermit_status)
                ?.text = it.status
            view?.findViewById<EditText>(R.id.et_userpermit_dateadd)
                ?.setText(it.date)
            // Dates are joined with the default ", " separator.
            view?.findViewById<EditText>(R.id.tv_date_permit)
                ?.setText(it.permitDate.joinToString())
            view?.findViewById<EditText>(R.id.spinner_timestart)
                ?.setText(it.timeFrom)
            view?.findViewById<EditText>(R.id.spinner_timeend)
                ?.setText(it.timeTo)
            view?.findViewById<EditText>(R.id.et_permit_sumpermit)
                ?.setText("${it.permitDate.size} Hari")
            view?.findViewById<EditText>(R.id.et_permit_note)
                ?.setText(it.keterangan)

            if (it.permitFile.isNotEmpty()) {
                attachmentNames = arrayListOf()
                it.permitFile.forEach { url ->
                    val name = URLUtil.guessFileName(url, null, null)
                    attachmentNames!!.add(name)
                }
                view?.findViewById<TextView>(R.id.tv_attachment)
                    ?.text = attachmentNames!!.joinToString()
            } else {
                view?.findViewById<TextView>(R.id.tv_attachment)
                    ?.text = getString(R.string.no_attach)
            }

            // Any casing of "new", such as "New" or "NEW", shows include17; every other status
            // hides it.
            if (it.status.lowercase(Locale.US).equals("new", ignoreCase = true)) {
                view?.findViewById<View>(R.id.include17)
                    ?.visibility = View.VISIBLE
            } else {
                view?.findViewById<View>(R.id.include17)
                    ?.visibility = View.GONE
            }
        }
    }

    override fun onClick(button: View?) {
        when (button?.id) {
            R.id.iv_typefile -> {
                // fromHtml followed by toString strips the markup, so the alert shows plain text.
                val message = Html.fromHtml(getString(R.string.tnc_file)).toString()
                val info = requireActivity().alert(message, "", null)
                info.show()
            }

            R.id.btn_delete_detail -> {
                val confirm = getString(R.string.cancel_permohonan)
                val title = getString(R.string.sure)
                val delete = requireActivity().alert(confirm, title) {
                    // Confirming runs CancelPermitAction for this fragment; declining only closes
                    // the dialog.
                    positiveButton(getString(R.string.yes), CancelPermitAction(host = this@UserPermitDetailFragment))
                    negativeButton(getString(R.string.no), DismissIgnoringHandler)
                }
                delete.show()
            }

            R.id.btn_edit_detail -> {
                // The detail screen is popped first, and the edit screen is then added without a
                // back stack entry, so it takes this screen's place.
                fragmentManager?.popBackStack()
                replaceFragment(
                    addBackStack = false,
                    id = R.id.container_fragment,
                    fragment = UserPermitAddFragment.newInstance(permit = permitData,
                        typePermit = permitTypeData,
                        type = permitTypeInfo),
                    tag = UserPermitAddFragment.getTag()
                )
            }

            R.id.tv_attachment -> {
                // Throws if the label is tapped before permitData has loaded. Only the first
                // attachment is ever opened.
                if (permitData!!.permitFile.isNotEmpty()) {
                    val url = permitData!!.permitFile[0]
                    // For example, a URL ending in "scan.PNG" gives "PNG", which is lowercased to
                    // "png" and opens the image dialog.
                    val ext = MimeTypeMap.getFileExtensionFromUrl(url)
                    if (ext.lowercase(Locale.US) in listOf("jpg", "jpeg", "png")) {
                        val name = attachmentNames!![0]
                        val info = requireActivity().alert(name, "Attachment") {
                            customView(UserPermitFileBuilder(this@UserPermitDetailFragment))
                        }
                        info.show()
                    } else {
                        // Any other extension, including an empty one, opens the URL in
                        // DocumentViewDialog.
                        DocumentViewDialog.newInstance(permitData!!.permitFile[0])
                            .showIn(this)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposal is skipped if the composite is already disposed. Disposing cancels any request
        // still running, so no handler calls back into a destroyed fragment.
        val isDisposed = mPresenter.disposables.isDisposed
        if (!isDisposed) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()
        }
        super.onDestroy()
    }
}
