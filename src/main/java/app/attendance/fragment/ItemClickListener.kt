package app.attendance.fragment

import android.view.MenuItem
import android.view.View

/**
 * Listener forwarding a settings-menu tap to the owning fragment.
 */
internal class ItemClickListener(
    private val presenter: HomeFragment,
    private val menuItem: MenuItem
) : View.OnClickListener {
    /**
     * The clicked view is ignored; the menu item captured at construction is what gets forwarded.
     */
    override fun onClick(view: View?) {
        presenter.onMenuItemSelected(menuItem)
    }
}
