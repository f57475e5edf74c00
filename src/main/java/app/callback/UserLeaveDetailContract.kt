/*
 * Declares no members and so places no requirement on implementers.
 */
package app.callback

interface UserLeaveDetailContract
