/*
 * Declares nothing; a class implementing it gains only the type.
 */
package app.callback

interface ShiftContract
