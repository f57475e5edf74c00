/*
 * Declares one callback that receives a SickDiseaseNameResponse.Data item.
 */
package app.ui.callback

import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse

interface SickDiseaseNameCallback {
    fun onSelected(data: SickDiseaseNameResponse.Data)
}
