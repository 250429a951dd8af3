/*
 * Data class, so equality, hashCode and copy cover all five room fields.
 */
package com.evleto.live.model

data class ManageRoom(
    val roomid: Long,
    val myname: String,
    val roompic: String,
    val serverid: Int,
    val lead: Int
)
