/*
 * Empty interface; it requires nothing of a class that implements it.
 */
package app.callback

interface ChangePasswordContract
