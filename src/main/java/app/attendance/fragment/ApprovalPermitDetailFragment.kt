/*
 * Shows one permit request to an approver and lets them approve, disapprove, acknowledge or open
 * its first attachment. newInstance stores the permit id and type in the arguments, and onCreate
 * reads them back and requests the permit detail. Each request runs on a background scheduler and
 * delivers on the main thread to consumer objects built around the presenter. Each request's
 * disposable goes into presenter.disposables. onClick picks the action by the clicked view's id.
 * returnResult pops this screen and passes the result type to the approval list fragment through
 * its arguments.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.core.os.bundleOf
import app.attendance.presenter2.ApprovalErrorToastConsumer
import app.attendance.presenter2.ApprovalSendSnackbarConsumer
import app.attendance.presenter2.ApprovalPermitResultListener
import app.attendance.presenter2.ApprovalPermitErrorListener
import app.attendance.presenter2.PermitDetailErrorConsumer
import app.attendance.presenter2.PermitDetailLoadedConsumer
import app.attendance.presenter2.ApprovalPermitDetailPresenter
import app.attendance.dialog.DocumentViewDialog
import app.callback.PermitDetailCallback
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.PermitDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout
import java.util.Locale

class ApprovalPermitDetailFragment : BaseFragment(), PermitDetailCallback, View.OnClickListener {



    companion object {
        val TAG : String = ApprovalPermitDetailFragment::class.java.simpleName

        /**
         * Both values may be null, but onCreate and the approve and acknowledge actions
         * dereference them with !!, so a real id and type must be passed.
         */
        fun newInstance(permitId : String?, permitType : String?) : ApprovalPermitDetailFragment {
            val fragment = ApprovalPermitDetailFragment()
            val bundle = Bundle()
            bundle.putString("param_id", permitId)
            bundle.putString("param_type", permitType)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Must be assigned before onCreate runs, because onCreate writes presenter.view; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter : ApprovalPermitDetailPresenter

    var permitId : String? = null
    var permitType : String? = null
    /**
     * Only the first entry is read, as the title of the image attachment dialog.
     */
    var attachmentNames : MutableList<String>? = null
    /**
     * Dereferenced with !! on an attachment click, so it must be filled before that tap.
     */
    var permitDetail : PermitDetailResponse? = null
    var reason : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before the request starts, so the presenter already refers to this
        // fragment when a response arrives.
        presenter.view = this
        arguments?.let {
            permitId = it.getString("param_id")
            permitType = it.getString("param_type")
        }

        // The io scheduler keeps the network call off the main thread, and observeOn lets the
        // consumers touch views.
        val disposable = presenter.restService.getDetailPermit(permitId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PermitDetailLoadedConsumer(presenter),
                PermitDetailErrorConsumer(presenter)
            )
        // Collecting the subscription lets it be cancelled with the presenter's other requests.
        presenter.disposables.add(disposable)
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_approval_permitdetail
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_approval_approve -> {
                val disposable = presenter.restService.sendApprove(permitId!!, permitType!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ApprovalSendSnackbarConsumer(presenter),
                        ApprovalErrorToastConsumer(presenter)
                    )
                presenter.disposables.add(disposable)
            }
            R.id.tv_attachment_approve -> {
                if(permitDetail!!.data.permitFile.isNullOrEmpty()) {
                } else {
                    // Only the first file is checked. For example, ".../scan.PNG" yields "PNG",
                    // which lowercases to "png" and is shown as an image. Locale.US keeps the
                    // lowercasing free of locale-specific rules.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(permitDetail!!.data.permitFile[0])
                    if(extension.toLowerCase(Locale.US) == "jpg"
                        || extension.toLowerCase(Locale.US) == "jpeg"
                        || extension.toLowerCase(Locale.US) == "png") {
                        requireActivity().alert(attachmentNames!![0], "Attachment") {
                            customView {
                                linearLayout {
                                    imageView {
                                        Utils.setRequestImage(requireContext(),
                                            permitDetail!!.data.permitFile[0],
                                            this)
                                    }
                                }
                            }
                        }.show()
                    } else {
                        // Any other extension, including the empty string MimeTypeMap returns for
                        // a URL it cannot parse, opens the document viewer instead.
                        DocumentViewDialog.newInstance(permitDetail!!.data.permitFile[0]).showIn(this)
                    }
                }
            }
            R.id.btn_approval_disaprove -> {
                requireActivity().alert(getString(R.string.reason_messsage), getString(R.string.cancel_sure)) {
                    // The holder lets the EditText created inside the customView lambda be read
                    // later by the positive-button action. customView runs before positiveButton,
                    // so the element is set by then.
                    val edt = Ref.ObjectRef<EditText?>()
                    customView {
                        verticalLayout {
                            padding = dip(10)
                            edt.element = editText()
                        }
                    }
                    // Sends the reason, or asks for one when the field is empty.
                    positiveButton(getString(R.string.send), DisapproveDialogAction(this@ApprovalPermitDetailFragment, edt))
                    // The empty handler only lets the button dismiss the dialog.
                    negativeButton(getString((R.string.negative_button_text))) { }
                }.show()
            }
            // Sends the acknowledge request with the same threading as approve, but with result
            // and error listeners instead of the snackbar and toast consumers.
            R.id.btn_approval_ack -> {
                val disposable = presenter.restService.sendAcknowledge(permitId!!, permitType!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ApprovalPermitResultListener(presenter),
                        ApprovalPermitErrorListener(presenter)
                    )
                presenter.disposables.add(disposable)
            }
        }
    }

    /**
     * The result goes under the "result_approval" key. The fragment tagged
     * ApprovalSuperiorFragment.TAG must exist in the same manager, or the !! throws.
     */
    fun returnResult(type : String?) {
        fragmentManager?.popBackStack()
        val args = bundleOf("result_approval" to type)
        fragmentManager?.findFragmentByTag(ApprovalSuperiorFragment.TAG)!!.arguments = args
    }
}
