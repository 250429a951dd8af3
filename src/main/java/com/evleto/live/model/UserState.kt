/*
 * Reads a long user id, then two ints, type and then state, from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserState(buffer: PacketReader) {
    val userId = buffer.readLong()
    val type = buffer.readInt()
    val state = buffer.readInt()
}
