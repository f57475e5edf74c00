/*
 * Requires two methods: one takes an employee id, the other takes nothing.
 */
package app.callback

interface HomeContract {
    fun loadCountIssue(employeeID: Int)
    fun loadNotifications()
}
