/*
 * On dialog confirm, shows the host's progress dialog, then asks the presenter to cancel the
 * permit by its id.
 */
package app.attendance.fragment

import android.content.DialogInterface

class CancelPermitAction(private val host: UserPermitDetailFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        (host.progressDialog)?.show()
        host.run {
            mPresenter.cancelPermit(permitData?.id)
        }
    }
}
