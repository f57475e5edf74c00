/*
 * Declares one callback receiving the long-pressed view and its position.
 */
package app.ui.callback

import android.view.View

interface ItemLongClickListener {
    fun onItemLongClick(view: View, position: Int)
}
