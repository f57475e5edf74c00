/*
 * Mutable holder for one vehicle service entry, with a non-null link and draft flag.
 */
package com.galvavan.pakuattendance.data.model

import java.io.File

class DetailVehicleServiceModel{
    var id : String =""
    var cost : String =""
    var photo : File? =null
    var detail : String =""
    var link :String =""
    var isDraft : Boolean = true
}
