/*
 * Stand-in for the Anko library (org.jetbrains.anko), which no registry serves: the layout DSL
 * the app calls. Each builder creates the platform view, adds it to the receiver and returns it.
 */
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)

var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setTextColor(ContextCompat.getColor(context, value))

/** The ViewManager of a custom dialog view: it keeps the first view added to it. */
class ViewHolderManager(val ctx: Context) : ViewManager {
    var view: View? = null

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (this.view == null) this.view = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams?) {}

    override fun removeView(view: View) {
        if (this.view == view) this.view = null
    }
}

private val ViewManager.ctx: Context
    get() = when (this) {
        is ViewGroup -> context
        is ViewHolderManager -> ctx
        else -> throw IllegalStateException("$this is not a view container")
    }

private fun <T : View> ViewManager.place(view: T, init: T.() -> Unit): T {
    view.init()
    // A view given no lparams is added here with wrap_content both ways. Anko adds it without
    // params, so the parent's defaults apply: match_parent width in a vertical LinearLayout, and
    // match_parent both ways in a ScrollView.
    addView(view, view.layoutParams ?: ViewGroup.LayoutParams(wrapContent, wrapContent))
    return view
}

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: ViewGroup.LayoutParams.() -> Unit = {}): T {
        layoutParams = ViewGroup.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}): ScrollView = place(_ScrollView(ctx), init)
fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout = place(_LinearLayout(ctx), init)
fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout =
    place(_LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }, init)
fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView = place(ImageView(ctx), init)
fun ViewManager.editText(init: EditText.() -> Unit = {}): EditText = place(EditText(ctx), init)
fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = place(TextView(ctx), init)
