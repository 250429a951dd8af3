/*
 * Reads a long user id, then a nickname of size 64 and a head string of size 256, from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserSummary3(buffer: PacketReader) {
    val userId = buffer.readLong()
    val nickname = buffer.readString(64)
    val head = buffer.readString(256)
}
