/*
 * Reads red id, countdown, a 64-length nickname and a user id from a PacketReader.
 */
package com.evleto.live.model

import app.socket.PacketReader

class RedPackageCountdown(buffer: PacketReader) {
    val redId = buffer.readInt()
    val countdown = buffer.readInt()
    val nickname = buffer.readString(64)
    val userId = buffer.readLong()

    /**
     * Leaves userId out of the text.
     */
    override fun toString(): String {
        return "RedPackageCountdown(redId=$redId, countdown=$countdown, nickname='${nickname}')"
    }
}
