/*
 * Reads a user's id, grade level, and current and next experience values.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserExpInfo(buffer:PacketReader) {
    val userId = buffer.readLong()
    val gradeLevel=buffer.readInt()

    val curExp=buffer.readLong()

    val nextExp=buffer.readLong()

}
