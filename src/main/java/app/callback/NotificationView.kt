/*
 * Declares one handler, which receives a non-null Throwable when something fails.
 */
package app.callback

interface NotificationView {
    fun onError(throwable: Throwable)
}
