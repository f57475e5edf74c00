/*
 * Has no members; UserPermitAddFragment implements it and UserSickListView extends it.
 */
package app.callback

interface PermitView
