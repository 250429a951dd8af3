/*
 * Reads a room id, server id, nickname, id and countdown in packet order, removing newlines from
 * the nickname before it is stored.
 */
package com.evleto.live.model

import app.socket.PacketReader
import app.device.removeNewlines

class RedPacketTransfer(packet: PacketReader){
    val roomId = packet.readLong()
    val serverId = packet.readInt()
    val nickname = packet.readString(64).removeNewlines()
    val id = packet.readInt()
    val countdown = packet.readInt()

    override fun toString(): String {
        return "RedPacketTransfer(roomId=$roomId, serverId=$serverId, nickname='$nickname', id=$id, countdown=$countdown)"
    }
}
