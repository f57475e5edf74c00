/*
 * A no-op dialog callback for places that require one.
 */
package app.ui.listeners

import android.content.DialogInterface

object DialogDismissListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // do nothing
    }

}
