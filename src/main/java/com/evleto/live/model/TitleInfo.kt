/*
 * Reads a long user id, an int index and a title string of size 64 from a packet, in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class TitleInfo(buffer: PacketReader) {
    val userId = buffer.readLong()
    val index = buffer.readInt()
    val title = buffer.readString(64)
}
