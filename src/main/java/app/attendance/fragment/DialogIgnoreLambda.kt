/*
 * A dialog callback that does nothing, for dismissals needing no action.
 */
package app.attendance.fragment

import android.content.DialogInterface

object DialogIgnoreLambda : (DialogInterface) -> Unit {

    override fun invoke(p1: DialogInterface) {

    }
}
