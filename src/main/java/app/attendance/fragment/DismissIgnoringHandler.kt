/*
 * A dialog callback that does nothing, for buttons that only dismiss.
 */
package app.attendance.fragment

import android.content.DialogInterface

object DismissIgnoringHandler : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        /**
         * Ignore. Perform nothing;
         */
    }
}
