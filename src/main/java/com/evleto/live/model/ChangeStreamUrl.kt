/*
 * Reads an anchor id and then a stream URL string of length 256 from a packet, in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class ChangeStreamUrl(packet: PacketReader) {
    val anchorId = packet.readLong()
    val streamUrl = packet.readString(256)
    override fun toString(): String {
        return "ChangeStreamUrl(anchorId=$anchorId, streamUrl='$streamUrl')"
    }
}
