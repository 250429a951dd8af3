// Part of the local stand-in for the app's backend (the real server is not available): builds a packet payload in
// the app's wire format (little-endian numbers, fixed-width NUL-padded UTF-8 strings) and frames it with the 16-byte
// header: int32 totalLen | int32 kind | int32 0 | int32 command.
package server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PacketWriter {

    private ByteBuffer buf = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int n) {
        if (buf.remaining() >= n) return;
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(buf.capacity() * 2, buf.position() + n))
                .order(ByteOrder.LITTLE_ENDIAN);
        buf.flip();
        bigger.put(buf);
        buf = bigger;
    }

    public PacketWriter putInt(int v) {
        ensure(4);
        buf.putInt(v);
        return this;
    }

    public PacketWriter putLong(long v) {
        ensure(8);
        buf.putLong(v);
        return this;
    }

    public PacketWriter putDouble(double v) {
        ensure(8);
        buf.putDouble(v);
        return this;
    }

    /**
     * Writes {@code value} as UTF-8 in exactly {@code width} bytes: NUL padded, or cut at a character boundary when
     * longer (a reader stops at the first NUL or at the width).
     */
    public PacketWriter putString(String value, int width) {
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        int n = Math.min(bytes.length, width);
        while (n < bytes.length && n > 0 && (bytes[n] & 0xC0) == 0x80) n--;
        ensure(width);
        buf.put(bytes, 0, n);
        for (int i = n; i < width; i++) buf.put((byte) 0);
        return this;
    }

    /** Raw UTF-8 text that runs to the end of the payload. */
    public PacketWriter putText(String value) {
        return putBytes((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }

    public PacketWriter putBytes(byte[] bytes) {
        ensure(bytes.length);
        buf.put(bytes);
        return this;
    }

    /** {@code n} zero bytes. */
    public PacketWriter skip(int n) {
        ensure(n);
        for (int i = 0; i < n; i++) buf.put((byte) 0);
        return this;
    }

    public int size() {
        return buf.position();
    }

    public byte[] payload() {
        return Arrays.copyOf(buf.array(), buf.position());
    }

    /** The whole frame: header (kind, command) then this payload. */
    public byte[] frame(int kind, int command) {
        int total = Packet.HEADER_SIZE + buf.position();
        ByteBuffer frame = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        frame.putInt(total).putInt(kind).putInt(0).putInt(command);
        frame.put(buf.array(), 0, buf.position());
        return frame.array();
    }
}
