/*
 * Decodes a break-egg reply from a PacketReader: the fields are read in declaration order, then
 * the init block reads a count and that many LuckyResult entries, each reading four ints in
 * sequence.
 */
package com.evleto.live.model

import app.socket.PacketReader

class BreakEggResult(buffer: PacketReader) {

    val userId = buffer.readLong()
    val ret = buffer.readInt()
    val luckyList = ArrayList<LuckyResult>()

    init {
        // Count prefix; zero or a negative value gives an empty range, so luckyList stays empty.
        val count = buffer.readInt()
        for (i in 0 until count) {
            luckyList.add(LuckyResult(buffer))
        }
    }

    override fun toString(): String {
        return "BreakEggResult(userId=$userId, ret=$ret, taskArray=$luckyList)"
    }

    class LuckyResult(buffer: PacketReader) {
        val type = buffer.readInt()
        val giftId = buffer.readInt()
        val cash = buffer.readInt()
        val count = buffer.readInt()

        override fun toString(): String {
            return "Result(type=$type, giftId=$giftId, cash=$cash, count=$count)"
        }
    }

}
