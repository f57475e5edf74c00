/*
 * Requires one method that sends a check-in's notes, position, time, status, shift, company and
 * photo.
 */
package app.callback

interface CheckInContract {
    fun submitCheckIn(id: Int, notes: String, latitude: Double, longitude: Double, city: String?, place: String?, time: String?, status: Int, shiftId: Int, companyId: Int, photo: String?)
}
