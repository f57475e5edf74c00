/*
 * Extends the member-less ApprovalView and declares nothing further itself.
 */
package app.callback

interface UserLeaveDetailView : ApprovalView
