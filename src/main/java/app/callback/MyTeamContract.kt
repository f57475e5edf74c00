/*
 * Declares the loading of a team for a check-in date and a join-list string.
 */
package app.callback

interface MyTeamContract {
    fun loadMyTeam(currentDateCheckIn: String, listJoinArray: String)
}
