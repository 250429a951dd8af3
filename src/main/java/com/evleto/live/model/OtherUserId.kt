package com.evleto.live.model

import packet.PacketReader

/**
 * Reads one Long from the buffer when constructed.
 */
class OtherUserId(buffer: PacketReader) {
    val otherId = buffer.readLong()
}
