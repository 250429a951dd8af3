/*
 * Decodes wallet figures from a packet. The hot value is read as a double and truncated to a Long.
 */
package com.evleto.live.model

import app.socket.PacketReader

class UserWallet(buffer: PacketReader) {
    val userId = buffer.readLong()
    val score = buffer.readLong()
    val coin = buffer.readLong()
    val hot = buffer.readDouble().toLong()
    val phoneType = buffer.readInt()
    val ret= buffer.readInt()
}
