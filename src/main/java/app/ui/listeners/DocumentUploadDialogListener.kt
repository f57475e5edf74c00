/*
 * Dialog callback that finishes the owning DocumentUploadActivity as soon as the dialog fires it.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.galvavan.pakuattendance.ui.activity.DocumentUploadActivity

class DocumentUploadDialogListener(
        private val owner: DocumentUploadActivity
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        owner.finish()
    }

}
