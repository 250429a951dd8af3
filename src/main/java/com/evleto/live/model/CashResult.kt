/*
 * Reads a long user id, then an int return code and an int cash amount, in that order, from a
 * packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class CashResult(buffer: PacketReader) {
    val userId = buffer.readLong()
    val ret = buffer.readInt()
    val cash = buffer.readInt()
}
