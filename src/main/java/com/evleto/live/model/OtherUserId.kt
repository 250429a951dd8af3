/*
 * Reads one long from a PacketReader as the other user's id.
 */
package com.evleto.live.model

import app.socket.PacketReader

class OtherUserId(buffer: PacketReader) {
    val otherId = buffer.readLong()
}
