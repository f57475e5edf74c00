/*
 * Empty interface with no method for an implementer to supply.
 */
package app.callback

interface UserLeaveAddContract
