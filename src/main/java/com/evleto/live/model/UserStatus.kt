/*
 * Reads a long user id, then two ints, index and then status, from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserStatus(buffer: PacketReader) {
    val userId = buffer.readLong()
    val index = buffer.readInt()
    val status = buffer.readInt()
}
