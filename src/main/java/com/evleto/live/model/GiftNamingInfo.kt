/*
 * Reads a gift id and a naming flag that is true only for 1.
 */
package com.evleto.live.model

import app.socket.PacketReader

class GiftNamingInfo(buffer: PacketReader) {
    val giftId = buffer.readInt()
    val isNaming = buffer.readInt() == 1
}
