/*
 * Extends the member-less ApprovalSickDetailView and adds a single clearViewCache call.
 */
package app.callback

interface ApprovalDetailView : ApprovalSickDetailView {
    fun clearViewCache()
}
