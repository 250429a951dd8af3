package app.event

import app.socket.PacketReader

/**
 * A failed or ended login: code -1 is a timeout, 1 a forced logout, 2 asks the user to choose.
 * Read order is code, user, token (36), then the message over the rest of the payload.
 */
class PhoneAuthEvent(buffer: PacketReader) {
    val code: Int = buffer.readInt()
    val userIdx: Long = buffer.readLong()
    val token: String = buffer.readString(36)
    val message: String = buffer.readString()
}
