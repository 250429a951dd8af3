/*
 * Parses a PK effect packet into fields inherited from PkInfo plus its own effect, income,
 * punishment and winner fields.
 */
package com.evleto.live.model

import app.socket.PacketReader

open class PkEffectInfo(buffer: PacketReader) : PkInfo() {
    var effectId: Int = 0
    var fromIncome: Long = 0
    var toIncome: Long = 0
    var punishType: Int = 0
    var winIdx: Long = 0

    /**
     * Reads follow the packet layout exactly, longs, ints and strings of fixed width 200 or 64;
     * moving one read shifts every later field. The fields declared above start at zero before
     * this block sets them.
     */
    init {
        fromIdx = buffer.readLong()
        toIdx = buffer.readLong()
        id = buffer.readInt()
        effectId = buffer.readInt()
        fromRoomId = buffer.readLong()
        toRoomId = buffer.readLong()
        fromServerId = buffer.readInt()
        toServerId = buffer.readInt()
        fromIncome = buffer.readLong()
        toIncome = buffer.readLong()
        countdown = buffer.readInt()
        punishType = buffer.readInt()
        winIdx = buffer.readLong()
        fromPhoto = buffer.readString(200)
        fromNick = buffer.readString(64)
        fromPkLevel = buffer.readInt()
        toPhoto = buffer.readString(200)
        toNick = buffer.readString(64)
        toPkLevel = buffer.readInt()
        fromFlv = buffer.readString(200)
        toFlv = buffer.readString(200)
    }
}
