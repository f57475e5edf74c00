/*
 * Adds nothing of its own to ApprovalListView, which it extends.
 */
package app.callback

interface AttendanceCallback : ApprovalListView
