// Part of the local stand-in for the app's backend (the real server is not available): one app connected over the
// WebSocket, with what its login record (command 1000) told the server.
package server;

import java.util.ArrayList;
import java.util.List;

public final class SocketClient {

    public final WsConnection connection;
    /** The signed-in account's idx; 0 until login 1000 succeeds. */
    public volatile long idx;
    /** The session token of this connection's sign-in. */
    public volatile String token;
    public volatile String model = "";
    public volatile String androidId = "";
    public volatile String channel = "";
    public volatile String version = "";
    public volatile String sdk = "";
    public volatile String packageName = "";
    public volatile int loginType;
    public volatile int language;
    public volatile int firstLogin;
    public volatile long lastHeartbeat;
    private final List<Integer> received = new ArrayList<>();

    SocketClient(WsConnection connection) {
        this.connection = connection;
    }

    public boolean isSignedIn() {
        return idx != 0;
    }

    /** Sends one packet; false when the connection is gone. */
    public boolean send(int kind, int command, PacketWriter payload) {
        return connection.sendBinary((payload == null ? new PacketWriter() : payload).frame(kind, command));
    }

    public void close() {
        connection.close(1000, "");
    }

    void noteReceived(int command) {
        synchronized (received) {
            received.add(command);
            if (received.size() > 500) received.remove(0);
        }
    }

    /** The commands this connection has sent, oldest first (the last 500). */
    public List<Integer> receivedCommands() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
