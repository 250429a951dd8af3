/*
 * Decodes the sender index, then the receiver index, then a count from a PacketReader.
 */
package com.evleto.live.model

import app.socket.PacketReader

class TransferRecord(buffer: PacketReader) {
    val fromUserIdx = buffer.readLong()
    val toUserIdx = buffer.readLong()
    val count = buffer.readInt()
}
