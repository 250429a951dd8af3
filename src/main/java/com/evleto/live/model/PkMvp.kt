/*
 * Reads an anchor's id, 200-wide photo and 64-wide name, then the same three for a user, from a
 * packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PkMvp(buffer: PacketReader) {
    val anchorId = buffer.readLong()
    val anchorHead = buffer.readString(200)
    val anchorName = buffer.readString(64)
    val userId = buffer.readLong()
    val userHead = buffer.readString(200)
    val userName = buffer.readString(64)

    override fun toString(): String {
        return "PkMvp(anchorId=$anchorId, anchorHead='$anchorHead', anchorName='$anchorName', " +
            "userId=$userId, userHead='$userHead', userName='$userName')"
    }
}
