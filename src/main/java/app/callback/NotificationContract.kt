package app.callback

interface NotificationContract {
    fun loadCountIssue(employeeID: Int)
    fun loadNotifications()
}
