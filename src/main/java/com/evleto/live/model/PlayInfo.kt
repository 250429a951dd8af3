/*
 * Decodes a play packet; isPublic is true only when its int is zero.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PlayInfo(buffer: PacketReader) {
    val fromIdx: Long = buffer.readLong()
    val toIdx: Long = buffer.readLong()
    val isPublic: Boolean = buffer.readInt() == 0
    val ret: Int = buffer.readInt()
    val playFlv: String = buffer.readString(256)
}
