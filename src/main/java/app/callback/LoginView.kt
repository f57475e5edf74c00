/*
 * Requires showError, which takes the Throwable to report; nothing else is declared.
 */
package app.callback

interface LoginView {
    fun showError(throwable: Throwable)
}
