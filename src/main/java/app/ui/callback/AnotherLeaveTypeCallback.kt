/*
 * Declares one callback that receives an AnotherLeaveTypeResponse.Data item.
 */
package app.ui.callback

import com.galvavan.pakuattendance.data.response.AnotherLeaveTypeResponse

interface AnotherLeaveTypeCallback {
    fun onSelected(data: AnotherLeaveTypeResponse.Data)
}
