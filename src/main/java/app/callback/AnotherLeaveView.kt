/*
 * Declares separate error handlers for load failures and for submit failures.
 */
package app.callback

interface AnotherLeaveView {
    fun handleLoadError(throwable: Throwable?)
    fun handleSubmitError(throwable: Throwable?)
}
