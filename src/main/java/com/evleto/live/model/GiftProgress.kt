/*
 * Decodes a gift's progress from three packet ints. Equality and hashing use giftId only.
 */
package com.evleto.live.model

import app.socket.PacketReader

class GiftProgress(buffer: PacketReader) {
    val giftId = buffer.readInt()
    var curNum = buffer.readInt()
    val maxNum = buffer.readInt()

    override fun equals(other: Any?): Boolean {
        return (other as? GiftProgress)?.giftId == giftId || super.equals(other)
    }

    override fun hashCode(): Int {
        return giftId
    }

    /**
     * Complete once curNum reaches or passes maxNum, for example 5 of 5.
     */
    val isComplete: Boolean get() = curNum >= maxNum
}
