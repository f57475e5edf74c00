/*
 * Builds the content for the user permit detail view with the Anko DSL: a scroll view wrapping a
 * vertical layout that holds one image view. The image is the first permitFile entry of the
 * fragment's permitData, loaded as a bitmap and fitted within 1200 by 1200.
 */
package app.attendance.fragment

import android.view.ViewManager
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.R
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class UserPermitFileBuilder(val view: UserPermitDetailFragment) : Function1<ViewManager, Unit> {

    override fun invoke(viewManager: ViewManager) {
        viewManager.scrollView {
            verticalLayout {
                val image = imageView()
                image.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    // setMargins works in pixels, so the bottom gap is 8 raw pixels, not dp.
                    setMargins(0, 0, 0, 8)
                }
                val viewContext = context!!
                // Only the first file is displayed; a null permitData or an empty permitFile list
                // throws here.
                val url: String = view.permitData!!.permitFile[0]
                // Image request of the bundled image loader: model is the permit file url
                val request = Glide.with(viewContext).asBitmap()
                request.load(url)
                // fitCenter keeps the proportions, override limits the decoded size, RESOURCE
                // stores the transformed bitmap on disk, and ic_loading appears if the load fails.
                request.apply(
                    RequestOptions().fitCenter().override(1200, 1200).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.ic_loading)
                ).into(image)
            }
        }
    }

}
