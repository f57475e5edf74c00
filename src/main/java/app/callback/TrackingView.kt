/*
 * Declares no members; implementing it needs no further code.
 */
package app.callback

interface TrackingView
