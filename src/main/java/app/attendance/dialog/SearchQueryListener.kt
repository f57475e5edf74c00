/*
 * Feeds every typed or submitted query into the dialog adapter's filter, returning false so
 * SearchView still runs its default handling.
 */
package app.attendance.dialog

import android.widget.SearchView

class SearchQueryListener(private val dialog: SubstituteListDialog) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        val filter = dialog.adapter!!.filter
        filter.filter(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val filter = dialog.adapter!!.filter
        filter.filter(query)
        return false
    }
}
