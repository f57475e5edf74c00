/*
 * Declares an empty interface, so implementers have no methods to provide.
 */
package app.callback

interface MarkerH0 {

}
