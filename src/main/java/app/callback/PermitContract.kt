/*
 * Declares the two permit sends with empty default bodies, so an implementer that overrides
 * neither gets calls that do nothing; the second send only adds a trailing id.
 */
package app.callback

interface PermitContract {
    fun sendPermitRequest(typePermit: Int, subTypePermit: Int, date: String, date2: String, user_id: Int, time_from: String, time_to: String, imagePath: String?, note: String) {}
    fun sendPermitRequestWithId(typePermit: Int, subTypePermit: Int, date: String, date2: String, user_id: Int, time_from: String, time_to: String, imagePath: String?, note: String, id: String) {}
}
