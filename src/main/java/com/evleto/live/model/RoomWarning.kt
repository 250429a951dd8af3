/*
 * Decodes a room warning: the anchorId, then content, lightContent and type, read with lengths
 * 128, 128 and 64.
 */
package com.evleto.live.model

import app.socket.PacketReader

class RoomWarning(buffer: PacketReader) {
    val anchorId: Long = buffer.readLong()
    val content: String = buffer.readString(128)
    val lightContent: String = buffer.readString(128)
    val type: String = buffer.readString(64)

    override fun toString(): String {
        return "RoomWaring(anchorId=$anchorId, content='$content', lightContent='$lightContent', type='$type')"
    }

}
