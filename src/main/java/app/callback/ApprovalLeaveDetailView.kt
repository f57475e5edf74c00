/*
 * Declares no members; implementers need to define nothing to satisfy it.
 */
package app.callback

interface ApprovalLeaveDetailView
