/*
 * Reads a Long timestamp, then an Int count, from the reader in declaration order.
 */
package app.live.ui

import app.socket.PacketReader

class BufferHeader(buffer: PacketReader) {
    private val timestamp: Long = buffer.readLong()
    private val count: Int = buffer.readInt()
}
