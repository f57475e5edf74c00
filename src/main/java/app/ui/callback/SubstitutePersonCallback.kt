/*
 * Declares one callback that receives a SubstitutePersonResponse.Data item.
 */
package app.ui.callback

import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse

interface SubstitutePersonCallback {
    fun onSelected(data: SubstitutePersonResponse.Data)
}
