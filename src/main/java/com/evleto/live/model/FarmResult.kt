/*
 * Decodes a farm reply from a PacketReader: two longs, then four ints, read in declaration order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class FarmResult(buffer: PacketReader) {

    val userId = buffer.readLong()
    val farmId = buffer.readLong()
    val type = buffer.readInt()
    val ret = buffer.readInt()
    val value = buffer.readInt()
    val totalVal = buffer.readInt()

}
