/*
 * Declares no members, leaving implementers with nothing to define.
 */
package app.callback

interface ProfileContract
