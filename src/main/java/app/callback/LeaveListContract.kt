/*
 * Requires a single loadUserLeave method that takes no arguments and returns nothing.
 */
package app.callback

interface LeaveListContract {
    fun loadUserLeave()
}
