// Part of the local stand-in for the app's backend (the real server is not available): one binary socket packet as
// the app's SocketManager writes it, little-endian: int32 totalLen (header + payload) | int32 kind (0 account/data,
// 1 room, 6 IM) | int32 0 | int32 command | payload. The payload is read like the app's PacketReader reads its
// side: int32, int64, float64 and fixed-width UTF-8 strings that end at the first NUL.
package server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class Packet {

    public static final int HEADER_SIZE = 16;

    public final int kind;
    public final int command;
    private final ByteBuffer payload;

    private Packet(int kind, int command, ByteBuffer payload) {
        this.kind = kind;
        this.command = command;
        this.payload = payload;
    }

    /** Parses a whole frame; null when it is shorter than a header or its length field is not its size. */
    public static Packet parse(byte[] frame) {
        if (frame.length < HEADER_SIZE) return null;
        ByteBuffer bb = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        int total = bb.getInt();
        if (total != frame.length) return null;
        int kind = bb.getInt();
        bb.getInt();
        int command = bb.getInt();
        ByteBuffer payload = ByteBuffer.wrap(frame, HEADER_SIZE, frame.length - HEADER_SIZE).slice()
                .order(ByteOrder.LITTLE_ENDIAN);
        return new Packet(kind, command, payload);
    }

    public int size() {
        return payload.limit();
    }

    public int remaining() {
        return payload.remaining();
    }

    public int readInt() {
        return payload.getInt();
    }

    public long readLong() {
        return payload.getLong();
    }

    public double readDouble() {
        return payload.getDouble();
    }

    /** Reads {@code width} bytes (fewer if the payload ends first) and returns their text up to the first NUL. */
    public String readString(int width) {
        int n = Math.min(width, payload.remaining());
        byte[] bytes = new byte[n];
        payload.get(bytes);
        int end = 0;
        while (end < n && bytes[end] != 0) end++;
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /** The rest of the payload as UTF-8 text (a trailing NUL is dropped). */
    public String readText() {
        return readString(payload.remaining());
    }

    public byte[] readBytes(int n) {
        byte[] bytes = new byte[Math.min(n, payload.remaining())];
        payload.get(bytes);
        return bytes;
    }

    public Packet skip(int n) {
        payload.position(Math.min(payload.limit(), payload.position() + n));
        return this;
    }
}
