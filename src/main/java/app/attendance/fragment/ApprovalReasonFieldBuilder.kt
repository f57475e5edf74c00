/*
 * Builds the reason input for a dialog: a vertical layout holding one full-width EditText, hinted
 * with the reason string, with 16dp side margins. The created EditText is stored in viewRef, so
 * the caller can read its text once the view is built.
 */
package app.attendance.fragment

import android.view.ViewManager
import android.widget.EditText
import com.galvavan.pakuattendance.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ApprovalReasonFieldBuilder(private val viewRef: Ref.ObjectRef<EditText>) : (ViewManager) -> Unit {

    override fun invoke(manager: ViewManager) {
        manager.verticalLayout {
            viewRef.element = editText {
                hint = context.getString(R.string.reason)
            }.lparams(width = matchParent, height = wrapContent) {
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
        }
    }
}
