/*
 * Reads a user id, a 64-length name and a 200-length photo, in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserInfo2(buffer: PacketReader) {

    val userId = buffer.readLong()
    val name = buffer.readString(64)
    val photo = buffer.readString(200)

}
