/*
 * Decodes a win record with fields read in declaration order, so reordering them changes how the
 * packet parses; winCount is the only mutable field.
 */
package com.evleto.live.model

import app.socket.PacketReader

class WinRecord(buffer:PacketReader) {
    val fromUserIdx=buffer.readLong()
    var winCount=buffer.readInt()
    val giftId=buffer.readInt()
    val cash=buffer.readInt()
        val ownCash=buffer.readLong()
        val toUserIdx=buffer.readLong()
        val winHot=buffer.readInt()
}
