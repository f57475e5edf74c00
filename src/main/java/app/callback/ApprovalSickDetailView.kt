/*
 * Has no members; ApprovalDetailView builds on it by adding clearViewCache.
 */
package app.callback

interface ApprovalSickDetailView
