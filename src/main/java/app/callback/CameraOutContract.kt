/*
 * Declares no members; implementing it requires no method at all.
 */
package app.callback

interface CameraOutContract
