/*
 * Dialog callback that cancels the owner's shown sick entry: it shows the owner's progress dialog,
 * sends a cancel request of kind "sick" on the io scheduler, and hands the result or error to the
 * presenter's listeners on the main thread.
 */
package app.attendance.fragment

import android.content.DialogInterface
import app.attendance.presenter2.ApprovalErrorListener
import app.attendance.presenter2.SubmitApprovalListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancelSickHandler(val owner: UserSickDetailFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        owner.progressDialog?.show()
        // The id!! throws before any request is sent if sickDetail or its id is null.
        owner.mPresenter.disposables.add(
                owner.mPresenter.mService.sendCancel("sick", owner.sickDetail?.id!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SubmitApprovalListener(owner.mPresenter), ApprovalErrorListener(owner.mPresenter)))
    }
}
