/*
 * Builds, for a ViewManager, a scroll view holding a full-width image of the first permit file
 * with an 8 px bottom margin. It dereferences outer.permitDetail with !!, so the detail must be
 * loaded before it runs.
 */
package app.attendance.fragment

import android.view.ViewManager
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class PermitImageLayout(private val outer: ApprovalPermitDetailFragment) : (ViewManager) -> Unit {
    override fun invoke(manager: ViewManager) {
        manager.scrollView {
            verticalLayout {
                val image = imageView().lparams(width = matchParent, height = wrapContent) {
                    setMargins(0, 0, 0, 8)
                }
                Utils.setRequestImage(
                    context!!,
                    outer.permitDetail!!.data.permitFile[0],
                    image
                )
            }
        }
    }
}
