/*
 * Decodes an anchor switch from a packet as four longs, read in declared order.
 */
package com.evleto.live.model

import app.socket.PacketReader

class AnchorSwitch(buffer: PacketReader) {
    val roomId: Long = buffer.readLong()
    val previousAnchorId: Long = buffer.readLong()
    val nextAnchorId: Long = buffer.readLong()
    val userIdx: Long = buffer.readLong()
}
