/*
 * Reads a user index and then an anchor index from a packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserIdxPair (packet: PacketReader) {
    val idx: Long = packet.readLong()
    val anchorIdx: Long = packet.readLong()
}
