package app.event

import app.socket.PacketReader

/**
 * How long the room has been live, in seconds.
 */
class LiveDuration(buffer: PacketReader) {
    val seconds: Int = buffer.readInt()
}
