/*
 * Handles the disapprove dialog's confirm action. It copies the reason typed into the EditText
 * held by reasonRef into the fragment, then either warns that a reason is required or sends the
 * disapproval for the fragment's permit.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.widget.EditText
import app.attendance.presenter2.ApprovalSendFeedbackConsumer
import app.attendance.presenter2.ToastErrorConsumer
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class DisapproveDialogAction(private val owner: ApprovalPermitDetailFragment, private val reasonRef : Ref.ObjectRef<*>) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {

        (reasonRef.element as EditText?)?.text.toString().also { owner.reason = it }

        if ( owner.reason.isNullOrEmpty() ) {

            owner.view?.run {
                Snackbar.make(this, owner.getString(R.string.must_filled_reason), Snackbar.LENGTH_SHORT).show()
            }

        }
        else {

            // The request runs on the io scheduler, and its result reaches the presenter's
            // feedback or toast consumer on the main thread; permitId and permitType must be set,
            // or !! throws.
            val disposable = owner.presenter.restService.sendDisapprove(
                    owner.permitId!!,
                    owner.permitType!!, owner.reason!!
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApprovalSendFeedbackConsumer(owner.presenter), ToastErrorConsumer(owner.presenter))
            // Kept in the presenter's disposables so that disposing them cancels this request.
            owner.presenter.disposables.add(disposable)

        }

    }
}
