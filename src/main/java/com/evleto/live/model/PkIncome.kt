/*
 * Reads both sides' incomes and then a countdown, in this exact order, because each read advances
 * the packet.
 */
package com.evleto.live.model

import app.socket.PacketReader

class PkIncome(packet: PacketReader) {
    val fromIncome: Long = packet.readLong()
    val toIncome: Long = packet.readLong()
    val countdown: Int = packet.readInt()
    override fun toString(): String {
        return "PkIncome(fromIncome=$fromIncome, toIncome=$toIncome, countdown=$countdown)"
    }
}
