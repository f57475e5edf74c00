/*
 * Shows one sick-leave request, identified by the param_id argument, and lets the user view or add
 * its attachment, cancel it or edit it. onCreate reads the id and registers the fragment with the
 * presenter. onViewCreated opens a progress dialog, starts the detail request and then calls
 * setupViews. checkDataLoaded closes the dialog once enough data is present.
 */
package app.attendance.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import app.callback.SickDetailView
import app.attendance.dialog.ImageFullDialog
import app.attendance.presenter2.SickDetailErrorToastConsumer
import app.attendance.presenter2.UserSickDetailPresenter
import app.attendance.presenter2.UserSickDetailConsumer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse
import com.galvavan.pakuattendance.data.response.SickDiseaseResponse
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import com.galvavan.pakuattendance.data.response.UserSickDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_detailuser_sick.*
import org.jetbrains.anko.alert

class UserSickDetailFragment :
        BaseFragment(),
        SickDetailView,
        View.OnClickListener {
    var sickDetail: UserSickDetailResponse.Data? = null

    @Inject
    lateinit var mPresenter: UserSickDetailPresenter

    private var paramId: String? = null
    private var fileName: String?=null
    var permitData:TypePermitResponse.Data? = null
    var sickNameData: SickDiseaseNameResponse.Data? = null
    var sickData: SickDiseaseResponse.Data? = null

    var progressDialog: ProgressDialog? = null

    companion object {
        val TAG = UserSickDetailFragment::class.java.simpleName
        fun getTag() = TAG

        /**
         * Use this factory: onViewCreated reads paramId with !!, which throws if param_id was
         * never stored.
         */
        fun newInstance(id: String): UserSickDetailFragment {
            val fragment =
                UserSickDetailFragment()
            val args = Bundle()
            args.putString("param_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Dismisses the dialog when all four objects are present, or when sickDetail and permitData
     * are present and et_sick_detail is empty, whatever et_sick_name holds. Example: sickDetail
     * and permitData set, sickNameData null, et_sick_detail empty and et_sick_name "Flu" meets the
     * third branch. progressDialog must already exist, which onViewCreated ensures.
     */
    fun checkDataLoaded() {
        if (sickDetail != null && sickNameData != null && permitData != null && sickData != null){
            progressDialog!!.dismiss()
        } else if(sickDetail != null && permitData != null && et_sick_detail.text.isEmpty() && et_sick_name.text.isEmpty()){
            progressDialog!!.dismiss()
        }else if (sickDetail != null && permitData != null && et_sick_detail.text.isEmpty() && et_sick_name.text.isNotEmpty()){
            progressDialog!!.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupViews() {

        setupToolbar(R.id.toolbar, "Detail Izin Sakit", true)
        toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }

        btn_edit_detail.setOnClickListener(this)
        btn_delete_detail.setOnClickListener(this)
        cv_sick_document_detail.setOnClickListener(this)
        tv_add_attachment_sick_document.setOnClickListener(this)

        // Called straight from onViewCreated, the response is not yet delivered, so unless
        // sickDetail was already set this block is skipped and only the toolbar and listeners are
        // wired.
        if (sickDetail != null) {
            tv_usersick_status.text = sickDetail!!.sTATUS
            et_usersick_dateadd.setText(sickDetail!!.date)
            // Dates are joined with ", " and counted on the next line, so three dates give "3
            // Hari".
            et_date_sick.setText(sickDetail!!.sickDate.joinToString())
            et_sick_sum.setText("${sickDetail!!.sickDate.size.toString()} Hari")
            et_sick_note.setText(sickDetail!!.note)

            // include12 is shown only for status "new" in any letter case; every other status
            // hides it.
            if (sickDetail!!.sTATUS.toLowerCase(Locale.US)
                    .equals("new", ignoreCase = true)
            ) {
                include12.visibility = View.VISIBLE
            } else {
                include12.visibility = View.GONE
            }


            // fileChange 0 hides the add-attachment controls. A non-empty filename below hides
            // them again, so they stay visible only when fileChange is not 0 and no file is
            // attached.
            if (sickDetail?.fileChange == 0) {

                imageView10.visibility = View.GONE
                tv_add_attachment_sick_document.visibility =
                    View.GONE

            } else {

                imageView10.visibility = View.VISIBLE
                tv_add_attachment_sick_document.visibility =
                    View.VISIBLE

            }

            if (sickDetail?.filename.isNullOrEmpty()) {

                cv_sick_document_detail.visibility = View.GONE

            } else {

                // Kept for openAttachment and the full-screen dialog. Glide shows ic_placeholder
                // while loading and ic_loading if the load fails.
                fileName = sickDetail?.filename

                Glide.with(requireContext())
                    .asDrawable()
                    .load(sickDetail?.filename!!)
                    .apply(
                        RequestOptions
                            .placeholderOf(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_loading)
                    )
                    .into(
                        iv_sick_document_detail
                    )
                imageView10.visibility = View.GONE

                tv_add_attachment_sick_document.visibility =
                    View.GONE

                cv_sick_document_detail.visibility = View.VISIBLE

            }

        }

    }

    /**
     * Passes the current file name, which is null when no file was attached.
     */
    private fun openAttachment() {
        replaceFragment(
            false, R.id.container_fragment,
            SickDocumentFragment.newInstance(paramId,fileName), SickDocumentFragment.TAG
        )

    }

    override fun onDestroy() {
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()

        }
        super.onDestroy()
    }

    override fun onViewCreated(
            view: View,
            savedInstance: Bundle?
    ) {

        // Display progress
        progressDialog = showProgressDialog(getString(R.string.loading_data), true)
        // Runs on the IO scheduler and is handled on the main thread. The subscription stays in
        // the presenter's disposables so onDestroy can cancel it.
        mPresenter.disposables.add(
            mPresenter.mService.getUserDetailSick(paramId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UserSickDetailConsumer(
                        mPresenter
                    ), SickDetailErrorToastConsumer(
                        mPresenter
                    )
                )
        )
        setupViews()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramId = it.getString("param_id")
        }

        mPresenter.view = this
    }

    override fun getLayoutResId(): Int = R.layout.fragment_detailuser_sick

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.tv_add_attachment_sick_document -> {
                openAttachment()

            } R.id.cv_sick_document_detail -> {
                // With fileChange 0 the attachment can only be viewed full screen, and only if a
                // file name is known. Otherwise the card opens the attachment screen like the add
                // link.
                if (sickDetail?.fileChange == 0){

                    if (!fileName.isNullOrEmpty()){

                        ImageFullDialog.newInstance(fileName.toString(), 1).showIn(this)
                    }

                }else{

                    openAttachment()
                }
            }
        R.id.btn_delete_detail -> {
                requireActivity().alert(
                    getString(R.string.cancel_permohonan),
                    getString(R.string.sure)){
                    // Cancelling happens only after confirmation: the Yes button gets
                    // CancelSickHandler for this fragment.
                    positiveButton(getString(R.string.yes),CancelSickHandler(this@UserSickDetailFragment))
                    negativeButton(getString(R.string.no), NoOpDialogHandler)
                }.show()
            }
            R.id.btn_edit_detail -> {
                // Pops this screen before opening the add form. The form gets the four objects as
                // they stand, and any of them may still be null.
                fragmentManager?.popBackStack()
                replaceFragment(false, R.id.container_fragment,UserSickAddFragment.newInstance(sickDetail,permitData,sickNameData,sickData),UserSickAddFragment.getTag())

            }
        }
    }

}
