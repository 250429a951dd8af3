package websocket

import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

/**
 * Writes WebSocket frames. As a client, every frame carries a new random mask key.
 */
class FrameWriter(
        /** True for clients, which must mask frames. */
        private val isClient: Boolean,
        /** Sink to write frame headers and payloads.  */
        private val sink: BufferedSink,
        /** Source of the mask keys.  */
        private val random: Random,
        private val perMessageDeflate: Boolean,
        private val noContextTakeover: Boolean,
        private val minimumDeflateSize: Long) : Closeable {
    private var closed: Boolean = false

    /** The deflater used to compress individual messages. This is lazily instantiated.  */
    private var messageDeflater: MessageDeflater? = null

    /**
     * Holds the outgoing message payload. The deflater compresses it in place.
     */
    private val messageBuffer = Buffer()

    /** The sink's buffer that frames are written into.  */
    private val sinkBuffer: Buffer = sink.buffer

    /**
     * Mask key for frames sent by a client. Null on the server side.
     */
    private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
    /**
     * Cursor used to mask payloads in place when sending as a client. Null on the server side.
     */
    private val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null

    /** Send a ping with the supplied `payload`.  */
    @Throws(IOException::class)
    fun writePing(payload: ByteString) {
        writeControlFrame(9, payload)
    }

    /** Send a pong with the supplied `payload`.  */
    @Throws(IOException::class)
    fun writePong(payload: ByteString) {
        writeControlFrame(10, payload)
    }

    /**
     * Send a close frame with optional code and reason.
     *
     * @param code Status code or `0`.
     * @param reason Reason for shutting down or `null`.
     */
    @Throws(IOException::class)
    fun sendClose(code: Int, reason: ByteString?) {
        var payload = ByteString.EMPTY
        // Code 0 with no reason sends a close frame with an empty payload.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }
            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            payload = buffer.readByteString()
        }

        try {
            writeControlFrame(8, payload)
        } finally {
            // Set even when the write throws, so no frame can follow a close attempt.
            closed = true
        }
    }

    @Throws(IOException::class)
    private fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) throw IOException("closed")

        val length = payload.size
        // Control frames carry at most 125 bytes, so the length fits in 7 bits beside the mask
        // bit. For example, 125 or 0x80 gives 0xFD.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }

        var b0 = opcode or 0x80 // FIN == 1, RSV1 == 0, RSV2 == 0, RSV3 == 0
        sinkBuffer.writeByte(b0)

        if (isClient) {
            sinkBuffer.writeByte(length or 0x80) // MASK == 1

            val key = maskKey!! // checked by if (isClient)
            // A new key for every frame. Reusing one would let the masking be undone.
            random.nextBytes(key)
            sinkBuffer.write(key)

            if (length > 0L) {
                // Masking must begin at the payload, leaving the header and key bytes as written.
                val start = sinkBuffer.size
                sinkBuffer.write(payload)

                val cursor = maskCursor!!
                sinkBuffer.readAndWriteUnsafe(cursor)
                cursor.seek(start)

                WebSocketProtocol.toggleMask(cursor, key)
                cursor.close()
            }
        } else {
            sinkBuffer.writeByte(length) // MASK == 0
            sinkBuffer.write(payload)
        }

        sink.flush()
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")

        messageBuffer.write(data)

        var b0 = formatOpcode or 0x80 // FIN == 1, RSV1 == 0, RSV2 == 0, RSV3 == 0
        // The threshold is compared with the uncompressed size. Smaller messages go out unchanged
        // and without RSV1.
        if (perMessageDeflate && data.size >= minimumDeflateSize) {
            val myDeflater = messageDeflater ?: MessageDeflater(noContextTakeover)
                    .also { messageDeflater = it }
            myDeflater.deflate(messageBuffer)
            // RSV1 tells the peer that this message was deflated.
            b0 = b0 or 0x40 // RSV1 == 1
        }

        // Read after deflating, so the header states the length of the bytes actually sent.
        val dataLength = messageBuffer.size
        sinkBuffer.writeByte(b0)

        val maskBit = if (isClient) 0x80 else 0
        // Up to 125 fits the second byte. 126 adds a 2-byte length and 127 an 8-byte one. For
        // example, 300 bytes gives 0x7e followed by 0x012C.
        if (dataLength <= 125L) {
            sinkBuffer.writeByte(maskBit or dataLength.toInt())
        } else if (dataLength <= 65535L) {
            sinkBuffer.writeByte(maskBit or 0x7e)
            sinkBuffer.writeShort(dataLength.toInt())
        } else {
            sinkBuffer.writeByte(maskBit or 0x7f)
            sinkBuffer.writeLong(dataLength)
        }
        if (isClient) {
            val key = maskKey!!
            random.nextBytes(key)
            sinkBuffer.write(key)

            // An empty payload has nothing to mask, but the key is still sent.
            if (dataLength > 0L) {
                val cursor = maskCursor!!
                messageBuffer.readAndWriteUnsafe(cursor)
                cursor.seek(0L)

                WebSocketProtocol.toggleMask(cursor, key)
                cursor.close()
            }
        }

        sinkBuffer.write(messageBuffer, dataLength)

        sink.emit()
    }

    /**
     * Releases only the deflater. The sink stays open and the writer is not marked closed.
     */
    override fun close() {
        messageDeflater?.close()
    }
}
