/*
 * Requires a single loadLink method that takes the app version string.
 */
package app.callback

interface LinkContract {
    fun loadLink(appVersion: String)
}
