package app.attendance.fragment

import android.view.ViewManager
import android.widget.LinearLayout
import com.galvavan.pakuattendance.R
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Fills a scroll view with one image showing the first permit file.
 */
class UserPermitFileBuilder(val view: UserPermitDetailView) : Function1<ViewManager, Unit> {

    override fun invoke(viewManager: ViewManager) {
        viewManager.scrollView {
            verticalLayout {
                val image = imageView()
                image.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    setMargins(0, 0, 0, 8)
                }
                val viewContext = context!!
                // Throws if permitDetail is null or permitFile is empty; only index 0 is ever
                // shown.
                val url: String = view.permitDetail!!.permitFile[0]
                // Image request of the bundled image loader: model is the permit file url
                val request = p.d.a.b.b(viewContext).e()
                request.G = url
                request.M = true
                // Loads at most 1200 by 1200 pixels, showing ic_loading until the image arrives;
                // margin is 8 px below.
                request.a(
                    p.d.a.r.h().a().a(1200, 1200).a(p.d.a.n.m.k.d)
                        .b(R.drawable.ic_loading)
                ).a(image)
            }
        }
    }

}
