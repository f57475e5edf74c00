/*
 * Declares no members and therefore asks nothing of its implementers.
 */
package app.callback

interface CheckOutContract
