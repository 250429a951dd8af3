/*
 * Reads a user's profile from a PacketReader: id, 64-length nickname, 256-length head picture,
 * gender, 32-length birthday, then the num and ret ints.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserDetail(buffer: PacketReader) {

    val userIdx = buffer.readLong()
    val nickname = buffer.readString(64)
    val headPic = buffer.readString(256)
    val gender = buffer.readInt()
    val birthday = buffer.readString(32)
    val num = buffer.readInt()
    val ret = buffer.readInt()

}
