/*
 * Has no members; any class may implement it without adding code.
 */
package app.callback

interface UserSickDetailContract
