// Part of the local stand-in for the app's backend (the real server is not available): the server side of one
// WebSocket connection (RFC 6455) after the HTTP upgrade. Client frames arrive masked and may be fragmented;
// pings are answered with pongs, a close frame is echoed and ends the connection. Server frames go out unmasked.
package server;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Reads client frames in run() on the connection's thread, unmasks them and joins fragments of a
 * text or binary message, up to 16 MiB, before handing each whole message to the Listener. Senders
 * on any thread share writeLock, so frames never interleave. Pings get pongs; a close frame is
 * answered with its status code and ends the loop. On every exit from run(), closeSocket() runs
 * and then onClosed.
 */
public final class WsConnection {

    /** Receives what the client sends; called on the connection's own thread. */
    public interface Listener {
        void onBinary(WsConnection connection, byte[] data);

        void onText(WsConnection connection, String text);

        /** The connection is gone (close frame, client gone, or closed by the server). */
        void onClosed(WsConnection connection);
    }

    private static final int MAX_MESSAGE = 16 * 1024 * 1024;

    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private final Object writeLock = new Object();
    private volatile boolean closed;

    WsConnection(Socket socket, InputStream in, OutputStream out) {
        this.socket = socket;
        this.in = in;
        this.out = out;
    }

    public boolean isOpen() {
        return !closed;
    }

    public String remoteAddress() {
        return String.valueOf(socket.getRemoteSocketAddress());
    }

    /** Sends one binary message; false when the connection is closed or the write fails. */
    public boolean sendBinary(byte[] data) {
        return sendFrame(0x2, data);
    }

    public boolean sendText(String text) {
        return sendFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a close frame and closes the socket. */
    public void close(int code, String reason) {
        byte[] r = reason == null ? new byte[0] : reason.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + Math.min(r.length, 123)];
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(r, 0, payload, 2, payload.length - 2);
        sendFrame(0x8, payload);
        closeSocket();
    }

    void closeSocket() {
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private boolean sendFrame(int opcode, byte[] payload) {
        if (closed) return false;
        synchronized (writeLock) {
            try {
                int len = payload.length;
                ByteArrayOutputStream frame = new ByteArrayOutputStream(len + 10);
                frame.write(0x80 | opcode);
                if (len < 126) {
                    frame.write(len);
                } else if (len <= 0xFFFF) {
                    frame.write(126);
                    frame.write(len >> 8);
                    frame.write(len);
                } else {
                    frame.write(127);
                    for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) ((long) len >> shift));
                }
                frame.write(payload);
                out.write(frame.toByteArray());
                out.flush();
                return true;
            } catch (IOException e) {
                closeSocket();
                return false;
            }
        }
    }

    /** Reads frames until the connection ends; runs on the connection's thread. */
    void run(Listener listener) {
        ByteArrayOutputStream message = null;
        int messageOpcode = 0;
        try {
            while (!closed) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = readByte();
                boolean fin = (b0 & 0x80) != 0;
                int opcode = b0 & 0x0F;
                boolean masked = (b1 & 0x80) != 0;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = ((long) readByte() << 8) | readByte();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | readByte();
                }
                if (len < 0 || len > MAX_MESSAGE) {
                    close(1009, "message too big");
                    break;
                }
                byte[] mask = new byte[4];
                // Unmasked client frames are accepted and read as they are here, while RFC 6455
                // has a server close the connection when a client frame arrives unmasked.
                if (masked) readFully(mask);
                byte[] payload = new byte[(int) len];
                readFully(payload);
                if (masked) {
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i & 3];
                }
                switch (opcode) {
                    case 0x0: // continuation
                        if (message == null) {
                            close(1002, "unexpected continuation");
                            return;
                        }
                        message.write(payload);
                        if (message.size() > MAX_MESSAGE) {
                            close(1009, "message too big");
                            return;
                        }
                        if (fin) {
                            deliver(listener, messageOpcode, message.toByteArray());
                            message = null;
                        }
                        break;
                    case 0x1:
                    case 0x2:
                        if (fin) {
                            deliver(listener, opcode, payload);
                        } else {
                            message = new ByteArrayOutputStream();
                            message.write(payload);
                            messageOpcode = opcode;
                        }
                        break;
                    case 0x8: { // close: echo the status code and end
                        int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1000;
                        close(code, "");
                        return;
                    }
                    case 0x9: // ping
                        sendFrame(0xA, payload);
                        break;
                    case 0xA: // pong
                        break;
                    default:
                        close(1002, "unknown opcode");
                        return;
                }
            }
        } catch (IOException ignored) {
            // The client went away.
        } finally {
            closeSocket();
            listener.onClosed(this);
        }
    }

    private void deliver(Listener listener, int opcode, byte[] data) {
        try {
            if (opcode == 0x2) {
                listener.onBinary(this, data);
            } else {
                listener.onText(this, new String(data, StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        return b;
    }

    private void readFully(byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) throw new EOFException();
            off += n;
        }
    }
}
