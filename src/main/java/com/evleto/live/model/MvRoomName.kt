/*
 * Decodes a room id and then a name from a PacketReader, in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class MvRoomName(buffer: PacketReader) {
    val roomId = buffer.readLong()
    val name = buffer.readString(128)
    override fun toString(): String {
        return "MvRoomName(roomId=$roomId, name='$name')"
    }
}
