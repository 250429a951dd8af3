package app.event

import app.socket.PacketReader

/** A broadcast text: the whole payload. */
class BroadcastEvent(buffer: PacketReader) {
    val content: String = buffer.readString()
}
