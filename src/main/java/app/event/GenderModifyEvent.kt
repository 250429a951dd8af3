package app.event

import app.socket.PacketReader

/**
 * Read order is user, then the new sex.
 */
class GenderModifyEvent(buffer: PacketReader) {
    val userIdx: Long = buffer.readLong()
    val sex: Int = buffer.readInt()
}
