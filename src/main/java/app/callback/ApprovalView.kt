/*
 * Has no members; UserLeaveDetailView extends it without adding any either.
 */
package app.callback

interface ApprovalView
