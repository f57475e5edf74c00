/*
 * Mutable holder for one vehicle cost entry: amount, photo file, details and draft flag.
 */
package com.galvavan.pakuattendance.data.model

import java.io.File

class DetailVehicleCostModel {
    var id : String =""
    var cost : String =""
    var photo : File? =null
    var detail : String =""
    var another :String =""
    var isDraft : Boolean = true
    var link:String?=null
}
