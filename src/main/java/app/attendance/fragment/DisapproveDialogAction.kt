package app.attendance.fragment

import android.content.DialogInterface
import android.widget.EditText
import app.attendance.presenter2.ApprovalSendFeedbackConsumer
import app.attendance.presenter2.ToastErrorConsumer
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import kotlin.jvm.internal.Ref

/**
 * Reads the reason from the dialog's EditText through a shared reference, because the view is
 * created after this action is built.
 */
internal class DisapproveDialogAction(private val owner: UserPermitDetailView, private val reasonRef : Ref.ObjectRef<*>) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {

        (reasonRef.element as EditText?)?.text.toString().also { owner.fragment.reason = it }

        // An empty reason is rejected with a snackbar and no request is sent.
        if ( owner.fragment.reason.isNullOrEmpty() ) {

            owner.fragment.view?.run {
                Snackbar.make(this, owner.fragment.getString(R.string.must_filled_reason), Snackbar.LENGTH_SHORT).show()
            }

        }
        else {

            // Permit id and type must already be set on the fragment; the reason is known
            // non-empty here.
            val disposable = owner.fragment.mPresenter.restService.sendDisapprove(
                    owner.fragment.permitId!!,
                    owner.fragment.permitType!!, owner.fragment.reason!!
            )
            .b(r.a.p.b.a())
            .a(r.a.k.a.a.a())
            .a(ApprovalSendFeedbackConsumer(owner.fragment.mPresenter), ToastErrorConsumer(owner.fragment.mPresenter))
            // Stored so the presenter can dispose the request with the fragment.
            owner.fragment.mPresenter.disposables.c(disposable)

        }

    }
}
