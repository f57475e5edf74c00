/*
 * Empty type with no methods for implementers to supply.
 */
package app.callback

interface DocumentContract
