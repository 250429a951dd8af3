/*
 * Reads a user id, nickname, head string and head id from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserProfile6(buffer:PacketReader) {
    val userId=buffer.readLong()
    val nickname=buffer.readString(64)
    val head=buffer.readString(256)
    val headid=buffer.readInt()
}
