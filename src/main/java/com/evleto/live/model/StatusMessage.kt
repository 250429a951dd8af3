/*
 * Reads an int status, then a string of size 256, from a packet in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class StatusMessage(buffer: PacketReader) {
    val status = buffer.readInt()
    val content = buffer.readString(256)
}
