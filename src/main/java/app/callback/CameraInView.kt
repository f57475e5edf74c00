/*
 * Adds no members to ShiftView, which itself has no members.
 */
package app.callback

interface CameraInView : ShiftView
