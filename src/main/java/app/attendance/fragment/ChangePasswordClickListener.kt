/*
 * Handles a click from any dialog button the same way: it passes the old and new password text
 * from the fragment's view to its presenter, then dismisses the dialog.
 */
package app.attendance.fragment

import android.content.DialogInterface
import app.resource.ViewIds
import com.google.android.material.textfield.TextInputEditText

class ChangePasswordClickListener(private val fragment: ChangePasswordFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.changePassword(
            fragment.requireView().findViewById<TextInputEditText>(ViewIds.old_password).text.toString(),
            fragment.requireView().findViewById<TextInputEditText>(ViewIds.new_password).text.toString()
        )
        dialog?.dismiss()
    }
}
