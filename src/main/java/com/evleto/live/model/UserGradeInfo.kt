/*
 * Reads target id, user id, grade level and nickname in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserGradeInfo(buffer:PacketReader) {
    val toId=buffer.readLong()
    val userId = buffer.readLong()
    val userGradeLevel = buffer.readInt()
    val userNickname = buffer.readString(64)

}
