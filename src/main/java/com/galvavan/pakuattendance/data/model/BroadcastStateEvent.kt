/*
 * Carries one text message as an event payload.
 */
package com.galvavan.pakuattendance.data.model

data class BroadcastStateEvent(val message: String)
