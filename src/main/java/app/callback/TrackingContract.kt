/*
 * Interface without members; it only gives implementers a common type.
 */
package app.callback

interface TrackingContract
