// Part of the local stand-in for the app's backend (the real server is not available): the results of the "break the
// golden egg" game. The game is played on screens the app does not have; when a player breaks an egg
// (broke, called for the game), the player gets the result and everyone signed in hears of the prize, as the app's
// socket dispatch reads them: in 2532 (BreakEggResult) and in 2535 (BreakEggChat, a line in the room's chat).
package server;

public final class GoldenEgg {

    /** BreakEggResult.ret of a broken egg. */
    static final int BROKEN = 1;

    private final Object lock;
    private final SocketHub sockets;

    GoldenEgg(Object lock, SocketHub sockets) {
        this.lock = lock;
        this.sockets = sockets;
    }

    /**
     * The player broke an egg of {@code eggType} (1, 2 or another kind) and won {@code count} x the gift: the player
     * gets in 2532 (int64 player | int32 ret | int32 1 | {int32 egg type | int32 gift id | int32 cash 0 | int32
     * count}), everyone in 2535 (int64 player | nickname, 64 | int32 egg type | int32 gift id).
     */
    public void broke(Account player, int eggType, int giftId, int count) {
        synchronized (lock) {
            sockets.send(player.idx, SocketHub.KIND_ROOM, 2532, new PacketWriter().putLong(player.idx).putInt(BROKEN)
                    .putInt(1).putInt(eggType).putInt(giftId).putInt(0).putInt(count));
            sockets.broadcast(SocketHub.KIND_ROOM, 2535, new PacketWriter().putLong(player.idx)
                    .putString(player.nickname, 64).putInt(eggType).putInt(giftId));
        }
    }
}
