/*
 * Decodes userIdx as a long, followed by rank as an int.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserRank(buffer: PacketReader) {
    val userIdx: Long = buffer.readLong()
    val rank: Int = buffer.readInt()
}
