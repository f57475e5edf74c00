/*
 * Toolbar menu listener that passes each menu click to SumAttendDetailFragment.
 */
package app.attendance.fragment

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar menu listener. Delegates to [SumAttendDetailFragment.onMenuItemClick].
 */
internal class ToolbarMenuListener(private val target: SumAttendDetailFragment) : Toolbar.OnMenuItemClickListener {
    /**
     * The fragment's return value tells the toolbar whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = target.onMenuItemClick(item)
}
