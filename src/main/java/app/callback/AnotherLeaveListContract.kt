/*
 * Declares no members; implementing it adds nothing beyond the type itself.
 */
package app.callback

interface AnotherLeaveListContract
