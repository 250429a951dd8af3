// Part of the local stand-in for the app's backend (the real server is not available): the app's binary WebSocket
// endpoint (ws://chat-gateway.example:<port>, any path). It parses the frames SocketManager writes, hands each
// command to the handler registered for it (under the server lock) and sends packets to connected users.
// Commands other than 1000 (login) and 1006 (heartbeat) are taken only from a signed-in connection.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class SocketHub {

    /** Handles one incoming command; runs under the server lock. */
    public interface CommandHandler {
        void handle(SocketClient client, Packet packet);
    }

    /** Kind 0: account / data packets. */
    public static final int KIND_DATA = 0;
    public static final int KIND_ROOM = 1;
    public static final int KIND_IM = 6;

    private final Object lock;
    private final Map<Integer, CommandHandler> handlers = new HashMap<>();
    private final List<Consumer<SocketClient>> disconnectHandlers = new ArrayList<>();
    private final List<SocketClient> clients = new CopyOnWriteArrayList<>();

    SocketHub(Object lock) {
        this.lock = lock;
    }

    /** Registers (or replaces) the handler of an incoming command. */
    public void on(int command, CommandHandler handler) {
        synchronized (lock) {
            handlers.put(command, handler);
        }
    }

    /** Registers what runs (under the server lock) when a connection ends. */
    public void onDisconnect(Consumer<SocketClient> handler) {
        synchronized (lock) {
            disconnectHandlers.add(handler);
        }
    }

    /** Every open connection. */
    public List<SocketClient> clients() {
        return new ArrayList<>(clients);
    }

    /** The open, signed-in connections of an account. */
    public List<SocketClient> clients(long idx) {
        List<SocketClient> out = new ArrayList<>();
        for (SocketClient c : clients) if (c.idx == idx && idx != 0) out.add(c);
        return out;
    }

    public boolean isOnline(long idx) {
        return !clients(idx).isEmpty();
    }

    /** Sends a packet to every connection of the account; returns how many got it. */
    public int send(long idx, int kind, int command, PacketWriter payload) {
        int n = 0;
        for (SocketClient c : clients(idx)) if (c.send(kind, command, payload)) n++;
        return n;
    }

    /** Sends to every signed-in connection. */
    public int broadcast(int kind, int command, PacketWriter payload) {
        int n = 0;
        for (SocketClient c : clients) if (c.isSignedIn() && c.send(kind, command, payload)) n++;
        return n;
    }

    /**
     * Forced sign-out: sends 1005 (code 1, the app shows {@code message}, closes its socket and goes to the login
     * screen) to every connection of the account and closes them.
     */
    public void kick(long idx, String message) {
        for (SocketClient c : clients(idx)) {
            c.send(KIND_DATA, 1005, loginFailure(1, idx, "", message));
            c.idx = 0;
            c.close();
        }
    }

    /** The payload of 1005 as the app's PhoneAuthEvent reads it: code, user idx, token (36), message text. */
    public static PacketWriter loginFailure(int code, long idx, String token, String message) {
        return new PacketWriter().putInt(code).putLong(idx).putString(token, 36).putText(message);
    }

    void attach(WsConnection connection) {
        SocketClient client = new SocketClient(connection);
        clients.add(client);
        connection.run(new WsConnection.Listener() {
            @Override
            public void onBinary(WsConnection c, byte[] data) {
                Packet packet = Packet.parse(data);
                if (packet == null) return;
                client.noteReceived(packet.command);
                synchronized (lock) {
                    CommandHandler h = handlers.get(packet.command);
                    if (h == null) return;
                    if (!client.isSignedIn() && packet.command != 1000 && packet.command != 1006) return;
                    try {
                        h.handle(client, packet);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onText(WsConnection c, String text) {
                // The app sends binary frames only.
            }

            @Override
            public void onClosed(WsConnection c) {
                clients.remove(client);
                synchronized (lock) {
                    for (Consumer<SocketClient> h : disconnectHandlers) {
                        try {
                            h.accept(client);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
