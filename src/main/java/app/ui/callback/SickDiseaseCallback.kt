/*
 * Declares one callback that receives a SickDiseaseResponse.Data item.
 */
package app.ui.callback

import com.galvavan.pakuattendance.data.response.SickDiseaseResponse

interface SickDiseaseCallback {
    fun onSelected(data: SickDiseaseResponse.Data)
}
