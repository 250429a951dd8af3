// Part of the local stand-in for the app's backend (the real server is not available): red packets in live rooms.
// A red packet takes its coins from the sender at once; every signed-in user hears of it (2188, a chat line in
// its room and a banner elsewhere), the room counts down once a second (2187, down to 0, when the app opens its rain)
// and then, for GRAB_SECONDS, each member may grab one share (out 2191, RoomActions): a random part of what is left,
// at least one coin, the last share taking the rest. When every share is gone or the time is up, the room is told
// (2189) and what nobody grabbed goes back to the sender.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RedPackets {

    /** Seconds the shares can be grabbed once the countdown reached 0. */
    public static final int GRAB_SECONDS = 30;

    /** One share grabbed. */
    public static final class Grab {
        public final long idx;
        public final int coins;

        Grab(long idx, int coins) {
            this.idx = idx;
            this.coins = coins;
        }
    }

    /** One red packet. Fields are read and written under the server's lock. */
    public static final class RedPacket {
        public final int id;
        public final Account sender;
        public final LiveRooms.Room room;
        public final long coins;
        public final int shares;
        int countdown;
        long left;
        boolean open;
        boolean ended;
        final Map<Long, Grab> grabs = new LinkedHashMap<>();

        RedPacket(int id, Account sender, LiveRooms.Room room, long coins, int shares, int countdown) {
            this.id = id;
            this.sender = sender;
            this.room = room;
            this.coins = coins;
            this.shares = shares;
            this.countdown = countdown;
            this.left = coins;
        }

        /** The shares grabbed, in order. */
        public List<Grab> grabs() {
            return new ArrayList<>(grabs.values());
        }

        public boolean isOpen() {
            return open && !ended;
        }

        public boolean isEnded() {
            return ended;
        }

        /** Coins not grabbed (yet). */
        public long left() {
            return left;
        }
    }

    private final Object lock;
    private final SocketHub sockets;
    private final LiveRooms rooms;
    private final Map<Integer, RedPacket> packets = new LinkedHashMap<>();
    private final Random random = new Random();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "local-server-red-packets");
        t.setDaemon(true);
        return t;
    });
    private int nextId = 1;

    RedPackets(Object lock, SocketHub sockets, LiveRooms rooms) {
        this.lock = lock;
        this.sockets = sockets;
        this.rooms = rooms;
    }

    /**
     * The sender puts {@code coins} in a red packet of {@code shares} shares in the room on air; its countdown starts
     * at {@code countdown} seconds (0 opens it at once). Refused when the sender has too few coins or there are more
     * shares than coins.
     */
    public RedPacket start(LiveRooms.Room room, Account sender, long coins, int shares, int countdown) {
        synchronized (lock) {
            if (shares < 1 || coins < shares) {
                throw new ApiError(ApiError.BAD_PARAM, "Each share needs at least one coin");
            }
            if (sender.coins < coins) {
                throw new ApiError(ApiError.CONFLICT, "Not enough coins: the red packet needs " + coins
                        + ", you have " + sender.coins);
            }
            if (rooms.roomOf(room.anchor.idx) != room) throw new ApiError(ApiError.CONFLICT, "The room is not on air");
            sender.coins -= coins;
            sockets.send(sender.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(sender));
            RedPacket p = new RedPacket(nextId++, sender, room, coins, shares, Math.max(countdown, 0));
            packets.put(p.id, p);
            // in 2188 (RedPacketTransfer): int64 room id | int32 server id | sender's nickname, 64 | int32 red packet
            // id | int32 countdown.
            sockets.broadcast(SocketHub.KIND_ROOM, 2188, new PacketWriter().putLong(room.roomId)
                    .putInt(LiveRooms.SERVER_ID).putString(sender.nickname, 64).putInt(p.id).putInt(p.countdown));
            tick(p);
            return p;
        }
    }

    public RedPacket get(int id) {
        synchronized (lock) {
            return packets.get(id);
        }
    }

    /**
     * in 2187 (RedPackageCountdown) to the room: int32 red packet id | int32 seconds left | sender's nickname, 64 |
     * int64 sender. Repeats each second; at 0 the packet opens.
     */
    private void tick(RedPacket p) {
        if (p.ended) return;
        if (rooms.roomOf(p.room.anchor.idx) != p.room) {
            end(p);
            return;
        }
        PacketWriter w = new PacketWriter().putInt(p.id).putInt(p.countdown).putString(p.sender.nickname, 64)
                .putLong(p.sender.idx);
        for (LiveRooms.Member m : p.room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2187, w);
        if (p.countdown == 0) {
            p.open = true;
            later(GRAB_SECONDS, () -> end(p));
        } else {
            p.countdown--;
            later(1, () -> tick(p));
        }
    }

    private void later(int seconds, Runnable task) {
        timer.schedule(() -> {
            synchronized (lock) {
                task.run();
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** One share for the account: its coins (0 when the packet is not open, is empty or was grabbed by it before). */
    int grab(RedPacket p, Account a) {
        if (!p.isOpen() || p.grabs.containsKey(a.idx)) return 0;
        int sharesLeft = p.shares - p.grabs.size();
        if (sharesLeft <= 0 || p.left <= 0) return 0;
        long amount;
        if (sharesLeft == 1) {
            amount = p.left;
        } else {
            // At most twice the mean of what is left, and at least one coin for each share after this one.
            long cap = Math.max(1, Math.min(2 * p.left / sharesLeft, p.left - (sharesLeft - 1)));
            amount = 1 + (long) (random.nextDouble() * cap);
            amount = Math.min(amount, cap);
        }
        p.left -= amount;
        p.grabs.put(a.idx, new Grab(a.idx, (int) amount));
        a.coins += amount;
        if (p.grabs.size() == p.shares) end(p);
        return (int) amount;
    }

    /** Ends the packet: the room hears (2189, int32 red packet id) and the sender gets back what is left. */
    private void end(RedPacket p) {
        if (p.ended) return;
        p.ended = true;
        if (p.left > 0) {
            p.sender.coins += p.left;
            sockets.send(p.sender.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(p.sender));
        }
        PacketWriter w = new PacketWriter().putInt(p.id);
        for (LiveRooms.Member m : p.room.members.values()) m.client.send(SocketHub.KIND_ROOM, 2189, w);
    }

    void close() {
        timer.shutdownNow();
    }
}
