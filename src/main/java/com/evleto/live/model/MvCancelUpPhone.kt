/*
 * Reads a room id, then a user id, from a packet in that fixed order.
 */
package com.evleto.live.model

import app.socket.PacketReader

/**
 * 取消某主播的上麦请求列表。
 */
class MvCancelUpPhone(buffer: PacketReader) {
    // 发起取消上麦的用户的直播间 id。
    val roomId = buffer.readLong()

    // 发起取消上麦的用户的用户 id。
    val userId = buffer.readLong()

    override fun toString(): String {
        return "MvCancelUpPhone(roomId=$roomId, userId=$userId)"
    }
}
