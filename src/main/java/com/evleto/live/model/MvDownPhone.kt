/*
 * Reads two user ids and a seat index from a packet in that order; only index stays mutable after
 * parsing.
 */
package com.evleto.live.model

import app.socket.PacketReader

/**
 *  双方取消连麦
 */
class MvDownPhone(buffer: PacketReader) {
    val fromId: Long = buffer.readLong()
    val toUserId: Long = buffer.readLong()
    var index: Int = buffer.readInt()
    override fun toString(): String {
        return "MvDownPhone(roomId=$fromId, userId=$toUserId, index=$index)"
    }
}
