/*
 * Has no members; PermitDetailCallback extends it without adding any.
 */
package app.callback

interface ApprovalPermitDetailView
