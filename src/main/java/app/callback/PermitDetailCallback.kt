/*
 * Extends ApprovalPermitDetailView and, like it, declares no members of its own.
 */
package app.callback

interface PermitDetailCallback : ApprovalPermitDetailView
