/*
 * Declares the loading of substitute people and of another leave type.
 */
package app.callback

interface AnotherLeaveContract {
    fun loadSubstitutePerson()
    fun loadAnotherLeaveType()
}
