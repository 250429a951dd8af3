/*
 * Reads a family's id, 64-wide name and level from a packet, then a count-prefixed list of rooms.
 */
package com.evleto.live.model

import app.socket.PacketReader

class FamilyInfo2(buffer: PacketReader) {
    val familyId = buffer.readLong()
    val familyName: String = buffer.readString(64)
    val familyLevel = buffer.readInt()
    val anchorList: List<LiveRoomInfo> = ArrayList()

    init {
        // Each room fills itself from the same reader; a count of zero or less leaves the list
        // empty.
        var remain = buffer.readInt()
        while (remain > 0) {
            val item = LiveRoomInfo()
            item.fillBuffer(buffer)
            (anchorList as ArrayList<LiveRoomInfo>).add(item)
            remain--
        }
    }
}
