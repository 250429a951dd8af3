package websocket

import ef.e_2
import ef.f_2
import ef.h_2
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
        private val sink: f_2,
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
    private val messageBuffer = e_2()

    /** The sink's buffer that frames are written into.  */
    private val sinkBuffer: e_2 = sink.c()

    /**
     * Mask key for frames sent by a client. Null on the server side.
     */
    private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
    /**
     * Cursor used to mask payloads in place when sending as a client. Null on the server side.
     */
    private val maskCursor: e_2.a_2? = if (isClient) e_2.a_2() else null

    /** Send a ping with the supplied `payload`.  */
    @Throws(IOException::class)
    fun writePing(payload: h_2) {
        writeControlFrame(9, payload)
    }

    /** Send a pong with the supplied `payload`.  */
    @Throws(IOException::class)
    fun writePong(payload: h_2) {
        writeControlFrame(10, payload)
    }

    /**
     * Send a close frame with optional code and reason.
     *
     * @param code Status code or `0`.
     * @param reason Reason for shutting down or `null`.
     */
    @Throws(IOException::class)
    fun sendClose(code: Int, reason: h_2?) {
        var payload = h_2.e
        // Code 0 with no reason sends a close frame with an empty payload.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }
            val buffer = e_2()
            buffer.C(code)
            if (reason != null) {
                buffer.r0(reason)
            }
            payload = buffer.M0()
        }

        try {
            writeControlFrame(8, payload)
        } finally {
            // Set even when the write throws, so no frame can follow a close attempt.
            closed = true
        }
    }

    @Throws(IOException::class)
    private fun writeControlFrame(opcode: Int, payload: h_2) {
        if (closed) throw IOException("closed")

        val length = payload.v()
        // Control frames carry at most 125 bytes, so the length fits in 7 bits beside the mask
        // bit. For example, 125 or 0x80 gives 0xFD.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }

        var b0 = opcode or 0x80 // FIN == 1, RSV1 == 0, RSV2 == 0, RSV3 == 0
        sinkBuffer.N(b0)

        if (isClient) {
            sinkBuffer.N(length or 0x80) // MASK == 1

            val key = maskKey!! // checked by if (isClient)
            // A new key for every frame. Reusing one would let the masking be undone.
            random.nextBytes(key)
            sinkBuffer.H0(key)

            if (length > 0L) {
                // Masking must begin at the payload, leaving the header and key bytes as written.
                val start = sinkBuffer.size()
                sinkBuffer.r0(payload)

                val cursor = maskCursor!!
                sinkBuffer.G0(cursor)
                cursor.m(start)

                WebSocketProtocol.toggleMask(cursor, key)
                cursor.close()
            }
        } else {
            sinkBuffer.N(length) // MASK == 0
            sinkBuffer.r0(payload)
        }

        sink.flush()
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: h_2) {
        if (closed) throw IOException("closed")

        messageBuffer.r0(data)

        var b0 = formatOpcode or 0x80 // FIN == 1, RSV1 == 0, RSV2 == 0, RSV3 == 0
        // The threshold is compared with the uncompressed size. Smaller messages go out unchanged
        // and without RSV1.
        if (perMessageDeflate && data.v() >= minimumDeflateSize) {
            val myDeflater = messageDeflater ?: MessageDeflater(noContextTakeover)
                    .also { messageDeflater = it }
            myDeflater.deflate(messageBuffer)
            // RSV1 tells the peer that this message was deflated.
            b0 = b0 or 0x40 // RSV1 == 1
        }

        // Read after deflating, so the header states the length of the bytes actually sent.
        val dataLength = messageBuffer.size()
        sinkBuffer.N(b0)

        val maskBit = if (isClient) 0x80 else 0
        // Up to 125 fits the second byte. 126 adds a 2-byte length and 127 an 8-byte one. For
        // example, 300 bytes gives 0x7e followed by 0x012C.
        if (dataLength <= 125L) {
            sinkBuffer.N(maskBit or dataLength.toInt())
        } else if (dataLength <= 65535L) {
            sinkBuffer.N(maskBit or 0x7e)
            sinkBuffer.C(dataLength.toInt())
        } else {
            sinkBuffer.N(maskBit or 0x7f)
            sinkBuffer.l1(dataLength)
        }
        if (isClient) {
            val key = maskKey!!
            random.nextBytes(key)
            sinkBuffer.H0(key)

            // An empty payload has nothing to mask, but the key is still sent.
            if (dataLength > 0L) {
                val cursor = maskCursor!!
                messageBuffer.G0(cursor)
                cursor.m(0L)

                WebSocketProtocol.toggleMask(cursor, key)
                cursor.close()
            }
        }

        sinkBuffer.y0(messageBuffer, dataLength)

        sink.B()
    }

    /**
     * Releases only the deflater. The sink stays open and the writer is not marked closed.
     */
    override fun close() {
        messageDeflater?.close()
    }
}
