/*
 * Decodes a PK start packet. It fills the inherited PkInfo fields and this class's own effect,
 * income and punish values. Reads interleave inherited and own fields in wire order, so moving one
 * read shifts every later field.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PkStart(buffer: PacketReader) : PkInfo() {

    var effectId: Int
    var fromIncome: Long
    var toIncome: Long
    var punishType: Int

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
        fromPhoto = buffer.readString(200)
        fromNick = buffer.readString(64)
        fromPkLevel = buffer.readInt()
        toPhoto = buffer.readString(200)
        toNick = buffer.readString(64)
        toPkLevel = buffer.readInt()
        fromFlv = buffer.readString(200)
        toFlv = buffer.readString(200)
    }

    /**
     * 我方主播的收益
     */
    fun getOurIncome(): Long {
        // If the inherited anchorId equals fromIdx, this returns fromIncome. Any other value,
        // including one matching neither side, returns toIncome.
        return if (anchorId == fromIdx) fromIncome else toIncome
    }

    /**
     * 对方主播的收益
     */
    fun getOtherIncome(): Long {
        // This tests toIdx instead: anchorId equal to toIdx gives fromIncome, and any other value
        // gives toIncome.
        return if (anchorId == toIdx) fromIncome else toIncome
    }

    override fun toString(): String {
        return "PkStart(fromIdx=$fromIdx, toIdx=$toIdx, fromIncome=$fromIncome, toIncome=$toIncome, fromNick='$fromNick', fromPkLevel=$fromPkLevel, toNick='$toNick', toPkLevel=$toPkLevel)"
    }

}
