package app.event

import app.socket.PacketReader

/**
 * Read order is operator, target, then type, the same record the admin command sends.
 */
class KickOutEvent(buffer: PacketReader) {
    val operatorIdx: Long = buffer.readLong()
    val targetIdx: Long = buffer.readLong()
    val type: Int = buffer.readInt()

    /** The user who was kicked out. */
    val userId: Long
        get() = targetIdx
}
