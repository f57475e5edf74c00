/*
 * Declares one call that takes no arguments and loads the vehicle cost history.
 */
package app.callback

interface HistoryVehicleCostContract {
    fun loadHistoryVehicleCost()
}
