// Part of the local stand-in for the app's backend (the real server is not available): a small HTTP/1.1 server on
// a plain ServerSocket (one thread per connection, keep-alive, Content-Length or chunked bodies) that also accepts
// WebSocket upgrades (RFC 6455 handshake) on the same port and hands those connections to the socket hub.
package server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs each connection on the shared `running` flag and `sockets` set. start() binds the loopback
 * address and spawns a daemon acceptor, and each accepted socket gets its own daemon thread
 * running serve(). serve() loops readRequest, then the Handler, then writeResponse, until the
 * client sends "Connection: close" or the stream ends. A handler's RuntimeException becomes a 500
 * carrying the exception text. An upgrade request gets the 101 reply, with the SHA-1/Base64 accept
 * key, and then the thread belongs to the UpgradeHandler until it returns. stop() clears the flag
 * and closes the listener and every tracked socket, which ends blocked reads. Replies always state
 * Content-Length and omit the body for HEAD. Lines over 64 KiB or bodies over 64 MiB drop the
 * connection.
 */
final class HttpCore {

    interface Handler {
        HttpResponse handle(HttpRequest request);
    }

    interface UpgradeHandler {
        /** Called on the connection's thread; returns when the WebSocket connection ends. */
        void onUpgrade(HttpRequest request, WsConnection connection);
    }

    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int MAX_LINE = 64 * 1024;
    private static final int MAX_BODY = 64 * 1024 * 1024;

    private final Handler handler;
    private final UpgradeHandler upgradeHandler;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private ServerSocket serverSocket;
    private volatile boolean running;

    HttpCore(Handler handler, UpgradeHandler upgradeHandler) {
        this.handler = handler;
        this.upgradeHandler = upgradeHandler;
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts accepting; returns the bound port. */
    int start(int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 128);
        serverSocket = ss;
        running = true;
        Thread acceptor = new Thread(this::acceptLoop, "local-server-accept-" + ss.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return ss.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        sockets.clear();
    }

    private void acceptLoop() {
        while (running) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (running) e.printStackTrace();
                return;
            }
            sockets.add(socket);
            Thread t = new Thread(() -> serve(socket), "local-server-conn-" + socket.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setTcpNoDelay(true);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (running) {
                HttpRequest request = readRequest(in);
                if (request == null) return;
                if (isUpgrade(request)) {
                    String key = request.header("Sec-WebSocket-Key");
                    String head = "HTTP/1.1 101 Switching Protocols\r\n"
                            + "Upgrade: websocket\r\n"
                            + "Connection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + acceptKey(key) + "\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    upgradeHandler.onUpgrade(request, new WsConnection(socket, in, out));
                    return;
                }
                HttpResponse response;
                try {
                    response = handler.handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = HttpResponse.status(500, "Internal Server Error", String.valueOf(e));
                }
                boolean close = "close".equalsIgnoreCase(request.header("Connection"));
                writeResponse(out, request, response, close);
                if (close) return;
            }
        } catch (SocketException | EOFException ignored) {
            // The client closed the connection.
        } catch (IOException e) {
            if (running) e.printStackTrace();
        } finally {
            sockets.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean isUpgrade(HttpRequest request) {
        String upgrade = request.header("Upgrade");
        return "GET".equals(request.method) && upgrade != null && upgrade.equalsIgnoreCase("websocket")
                && request.header("Sec-WebSocket-Key") != null;
    }

    private static String acceptKey(String key) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] digest = sha1.digest((key.trim() + WS_GUID).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeResponse(OutputStream out, HttpRequest request, HttpResponse response, boolean close)
            throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status).append(' ').append(response.reason).append("\r\n");
        if (response.contentType != null) head.append("Content-Type: ").append(response.contentType).append("\r\n");
        for (String[] h : response.headers) head.append(h[0]).append(": ").append(h[1]).append("\r\n");
        head.append("Content-Length: ").append(response.body.length).append("\r\n");
        if (close) head.append("Connection: close\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(request.method)) out.write(response.body);
        out.flush();
    }

    /** Reads one request; null at a clean end of the stream before a request line. */
    private static HttpRequest readRequest(InputStream in) throws IOException {
        String requestLine = readLine(in);
        while (requestLine != null && requestLine.isEmpty()) requestLine = readLine(in);
        if (requestLine == null) return null;
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) throw new IOException("bad request line: " + requestLine);
        String method = parts[0].toUpperCase(Locale.ROOT);
        String target = parts[1];
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash >= 0 ? target.substring(slash) : "/";
        }
        List<String[]> headers = new ArrayList<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.add(new String[]{line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
        }
        if (line == null) throw new EOFException();
        byte[] body = readBody(in, headers);
        return new HttpRequest(method, target, headers, body);
    }

    private static String headerOf(List<String[]> headers, String name) {
        for (String[] h : headers) if (h[0].equalsIgnoreCase(name)) return h[1];
        return null;
    }

    private static byte[] readBody(InputStream in, List<String[]> headers) throws IOException {
        String te = headerOf(headers, "Transfer-Encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) throw new EOFException();
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi >= 0 ? sizeLine.substring(0, semi) : sizeLine).trim(), 16);
                if (size == 0) {
                    String trailer;
                    while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                        // trailers are ignored
                    }
                    return body.toByteArray();
                }
                if (body.size() + size > MAX_BODY) throw new IOException("body too large");
                byte[] chunk = new byte[size];
                readFully(in, chunk);
                body.write(chunk);
                readLine(in);
            }
        }
        String length = headerOf(headers, "Content-Length");
        if (length == null) return new byte[0];
        long n = Long.parseLong(length.trim());
        if (n < 0 || n > MAX_BODY) throw new IOException("bad Content-Length " + n);
        byte[] body = new byte[(int) n];
        readFully(in, body);
        return body;
    }

    private static void readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int r = in.read(buf, off, buf.length - off);
            if (r < 0) throw new EOFException();
            off += r;
        }
    }

    /** One CRLF (or LF) terminated line as UTF-8; null at the end of the stream before any byte. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream(128);
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') break;
            if (line.size() >= MAX_LINE) throw new IOException("line too long");
            line.write(b);
        }
        if (b < 0 && line.size() == 0) return null;
        byte[] bytes = line.toByteArray();
        int len = bytes.length;
        if (len > 0 && bytes[len - 1] == '\r') len--;
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }
}
