/*
 * Declares one callback that receives a TypePermitResponse.Data item.
 */
package app.ui.callback

import com.galvavan.pakuattendance.data.response.TypePermitResponse

interface TypePermitCallback {
    fun onSelected(data: TypePermitResponse.Data)
}
