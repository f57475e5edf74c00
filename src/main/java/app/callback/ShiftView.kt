/*
 * Has no members; CameraInView extends it without adding any.
 */
package app.callback

interface ShiftView
