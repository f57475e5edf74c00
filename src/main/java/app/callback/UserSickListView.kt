/*
 * Extends the member-less PermitView and adds a single clearViewCache call.
 */
package app.callback

interface UserSickListView : PermitView {
    fun clearViewCache()
}
