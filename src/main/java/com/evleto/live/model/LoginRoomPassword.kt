/*
 * Reads a room password and a permission value, both ints, from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class LoginRoomPassword(buffer: PacketReader) {
    var password = buffer.readInt()
    var permission = buffer.readInt()
    override fun toString(): String {
        return "LoginRoomPassword(password=$password, permission=$permission)"
    }

}
