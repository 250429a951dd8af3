/*
 * Decodes a red packet ranking: three header ints, then a declared entry count, then that many
 * user cash entries.
 */
package com.evleto.live.model

import app.socket.PacketReader

class RedPacketRankList(packet: PacketReader) {
    val redId: Int = packet.readInt()
    val type: Int = packet.readInt()
    val ownCash: Int = packet.readInt()
    val ranks = ArrayList<UserCashInfo>()

    init {
        val size = packet.readInt()

        // Entries are fixed-size; the stride is derived from the remaining bytes
        val posStart = packet.position()
        val remaining = packet.size() - posStart
        // A count of zero or less, or one larger than the number of remaining bytes, gives an
        // empty list.
        val count = if (size > 0 && size <= remaining) size else 0
        // Example: 541 remaining bytes and 2 entries give a stride of 270. Each entry then starts
        // at posStart + i*270, however many bytes its own reads consume.
        val strLen = if (count > 0) remaining / count else 0
        for (i in 0 until count) {
            packet.position(posStart + i * strLen)
            ranks.add(
                    UserCashInfo(
                            userIdx = packet.readLong() ,
                            nickname = packet.readString(64),
                            head = packet.readString(200),
                            cash = packet.readInt(),
                            type = packet.readInt(),
                    )
            )
        }
    }
}
