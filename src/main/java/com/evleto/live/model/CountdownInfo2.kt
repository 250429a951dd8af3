/*
 * Reads a type int, then a countdown int, from a PacketReader in that order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class CountdownInfo2(buffer: PacketReader) {

    val type = buffer.readInt()
    val countDown = buffer.readInt()
}
