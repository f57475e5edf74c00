/*
 * Declares no members, so implementing it needs no code.
 */
package app.callback

interface ChangePasswordView
