/*
 * Reads a user id long, then a state int, from a PacketReader.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserState2(buffer: PacketReader) {

    val userId = buffer.readLong()
    val state = buffer.readInt()
}
