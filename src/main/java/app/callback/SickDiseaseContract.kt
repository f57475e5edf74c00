/*
 * Requires loadSickNames with no arguments and loadSickDetail, which takes an id string.
 */
package app.callback

interface SickDiseaseContract {
    fun loadSickNames()
    fun loadSickDetail(id: String)
}
