package app.socket

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the payload of a binary socket packet in wire order: little-endian numbers and UTF-8 strings
 * that end at the first NUL of their fixed width.
 */
class PacketReader(data: ByteArray) {
    private val buffer: ByteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)

    fun readInt(): Int = buffer.getInt()

    fun readLong(): Long = buffer.getLong()

    fun readDouble(): Double = buffer.getDouble()

    /**
     * Reads [length] bytes and returns their text up to the first NUL. For example, "abc" padded
     * with zeros to 64 bytes gives "abc" and moves on by 64.
     */
    fun readString(length: Int): String {
        val bytes = ByteArray(length)
        buffer.get(bytes)
        var end = 0
        while (end < length && bytes[end] != 0.toByte()) end++
        return String(bytes, 0, end, Charsets.UTF_8)
    }

    /** Reads the rest of the payload as text. */
    fun readString(): String = readString(buffer.remaining())

    fun skip(count: Int) {
        buffer.position(buffer.position() + count)
    }

    fun position(): Int = buffer.position()

    fun position(newPosition: Int) {
        buffer.position(newPosition)
    }

    /** The payload's size in bytes. */
    fun size(): Int = buffer.limit()
}
