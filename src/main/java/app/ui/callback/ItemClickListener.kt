/*
 * Declares one callback receiving the clicked view and its position.
 */
package app.ui.callback

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
