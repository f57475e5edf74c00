/*
 * Mutable holder for a menu entry's title, image value and count.
 */
package com.galvavan.pakuattendance.data.model

class MenuModel {
    var title : String? = null
    var imageItem : Int = 0
    var count : Int = 0
}
