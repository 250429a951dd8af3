/*
 * Reads a user id and four free-gift counters from a packet in order; minusFree decrements the
 * counter for type 0, 1, 2 or 10 and ignores any other type.
 */
package com.evleto.live.model

import app.socket.PacketReader

class FreeGiftCounts(buffer: PacketReader) {
    var userId = buffer.readLong()
    var type0 = buffer.readInt()
    var type1 = buffer.readInt()
    var type2 = buffer.readInt()
    var type10 = buffer.readInt()
    fun minusFree(type: Int) {
        when (type) {
            0 -> {
                type0 -= 1; }
            1 -> {
                type1 -= 1; }
            2 -> {
                type2 -= 1; }
            10 -> {
                type10 -= 1; }
        }
    }

}
