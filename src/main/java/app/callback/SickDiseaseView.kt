/*
 * Has no members; UserSickAddFragment implements it without owing any method.
 */
package app.callback

interface SickDiseaseView
