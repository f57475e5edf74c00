/*
 * Declares no members; a class implementing it need add nothing.
 */
package app.callback

interface LoginContract
