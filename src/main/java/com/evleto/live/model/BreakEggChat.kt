/*
 * Decodes a break-egg chat packet, reading user id, nickname, type and gift id in order; gift
 * price and name stay null until set elsewhere.
 */
package com.evleto.live.model

import app.socket.PacketReader

class BreakEggChat(buffer:PacketReader) {
    val userId=buffer.readLong()
    val nickname=buffer.readString(64)

    val type=buffer.readInt()

    val giftId=buffer.readInt()

    var giftPrice: Int? =null
    var giftName:String? =null
    override fun toString(): String {
        return "BreakEggChat(userId=$userId, nickname='$nickname', type=$type, giftId=$giftId)"
    }

}
