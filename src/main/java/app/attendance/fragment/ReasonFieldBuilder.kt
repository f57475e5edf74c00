/*
 * Builds a vertical layout inside the given view manager, holding one full-width reason text field
 * with 16dp side margins. It stores that field in the shared reference, so the caller can read its
 * text after the layout is built.
 */
package app.attendance.fragment

import android.view.View
import android.view.ViewManager
import kotlin.jvm.internal.Ref
import com.galvavan.pakuattendance.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

internal class ReasonFieldBuilder(
    @JvmField val reasonRef: Ref.ObjectRef<View?>
) : Function1<ViewManager, Unit> {

    override fun invoke(manager: ViewManager) {

        manager.verticalLayout {
            reasonRef.element = editText {
                hint = context.getString(R.string.reason)
            }.lparams(width = matchParent) {
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
        }
    }
}
