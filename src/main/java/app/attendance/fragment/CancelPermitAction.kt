package app.attendance.fragment

import android.content.DialogInterface

/**
 * Shows the progress dialog, then asks the presenter to cancel the current permit by its id.
 */
class CancelPermitAction(private val outer: CancelPermitHolder) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        (outer.fragment.progressDialog)?.show()
        outer.fragment.run {
            mPresenter.cancelPermit(permitData?.id)
        }
    }
}
