package app.event

import app.socket.PacketReader

/**
 * How long the room has been live, in seconds, and the least live time the anchor is asked to keep.
 */
class LiveDuration(buffer: PacketReader) {
    val seconds: Int = buffer.readInt()
    val minTime: Int = buffer.readInt()
    val usedTime: Int get() = seconds
}
