/*
 * Declares no members, so it demands nothing from implementers.
 */
package app.callback

interface SummaryAttendContract
