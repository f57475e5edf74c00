/*
 * A no-op dialog callback; share the single instance rather than creating new ones.
 */
package app.attendance.fragment

import android.content.DialogInterface

internal class EmptyDialogAction : (DialogInterface) -> Unit {
    companion object {
        val instance = EmptyDialogAction()
    }

    override fun invoke(dialog: DialogInterface) {

    }
}
