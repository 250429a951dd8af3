package app.event

import app.socket.PacketReader

/** A message notification: the whole payload as text. */
class MessageNotifyEvent(buffer: PacketReader) {
    val content: String = buffer.readString()
}
