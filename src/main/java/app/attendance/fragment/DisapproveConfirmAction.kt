/*
 * Positive-button action for the disapprove dialog that checks a reason was entered before sending
 * the disapprove request.
 */
package app.attendance.fragment

import android.content.DialogInterface
import android.widget.EditText
import app.attendance.presenter2.ApprovalLeaveResultHandler
import app.attendance.presenter2.FragmentErrorToastHandler
import com.google.android.material.snackbar.Snackbar
import com.galvavan.pakuattendance.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * Disapprove-dialog positive action: requires a non-empty reason, then submits the
 * disapprove request.
 */
internal class DisapproveConfirmAction(
    private val owner: ApprovalLeaveDetailFragment,
    private val input: Ref.ObjectRef<EditText?>
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val fragment = owner
        // The text is stored on the fragment before the check, so a retry after the snackbar reads
        // the field again.
        fragment.setReason(input.element?.text.toString())
        // An empty reason stops the flow here, and no request is sent.
        if (fragment.getReason().isNullOrEmpty()) {
            // The snackbar is skipped if the fragment no longer has a view.
            fragment.view?.let { view ->
                Snackbar.make(view, fragment.getString(R.string.must_filled_reason), Snackbar.LENGTH_SHORT)
                    .show()
            }
        } else {
            val presenter = fragment.presenter
            // Adding the subscription to the presenter's set ties it to the presenter's lifetime.
            // The network call runs on the IO scheduler, and the result and error handlers run on
            // the main thread.
            presenter.subscriptions().add(
                presenter.mService.sendDisapprove(
                    fragment.getPermitUid()!!,
                    fragment.getPermitType()!!,
                    fragment.getReason()!!
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ApprovalLeaveResultHandler(presenter),
                        FragmentErrorToastHandler(presenter)
                    )
            )
        }
    }
}
