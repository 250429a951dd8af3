/*
 * Reads a user index, a type and a source channel, in packet order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class ChannelInfo(packet: PacketReader) {
    val userIdx = packet.readLong()
    val type = packet.readInt()
    val fromChannel = packet.readString(256)
}
