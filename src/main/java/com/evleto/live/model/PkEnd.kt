/*
 * Reads the two PK participant ids from a packet, from first and then to.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PkEnd(packet: PacketReader) {
    val fromId: Long = packet.readLong()
    val toId: Long = packet.readLong()
    override fun toString(): String {
        return "PkEnd(fromId=$fromId, toId=$toId)"
    }
}
