package app.attendance.fragment

import android.content.DialogInterface
import app.attendance.presenter2.ApprovalErrorListener
import app.attendance.presenter2.SubmitApprovalListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancelSickHandler(val owner: UserPermitDetailView) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // The progress dialog is shown before the request starts. The !! throws if there is no
        // sickDetail or it has no id.
        owner.fragment.progressDialog?.show()
        owner.fragment.mPresenter.disposables.add(
                owner.fragment.mPresenter.mService.sendCancel("sick", owner.fragment.sickDetail?.id!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SubmitApprovalListener(owner.fragment.mPresenter), ApprovalErrorListener(owner.fragment.mPresenter)))
    }
}
