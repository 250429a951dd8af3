package app.event

import app.socket.PacketReader

/** A notice from the server: the whole payload as text. */
class ServerNoticeEvent(buffer: PacketReader) {
    val content: String = buffer.readString()
}
