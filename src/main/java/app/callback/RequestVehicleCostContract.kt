/*
 * Declares one call that takes no arguments and loads vehicle cost requests.
 */
package app.callback

interface RequestVehicleCostContract {
    fun loadRequestVehicleCost()
}
