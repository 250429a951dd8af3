/*
 * Reads three consecutive ints from a packet: gift id, count and type.
 */
package com.evleto.live.model

import app.socket.PacketReader

class GiftItem(buffer: PacketReader) {
    val nGiftId = buffer.readInt()
    val nNum = buffer.readInt()
    val nType = buffer.readInt()
}
