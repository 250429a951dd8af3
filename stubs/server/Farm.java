// Part of the local stand-in for the app's backend (the real server is not available): the farm / tree game,
// in memory. The game is played on screens the app does not have; each account may have one tree that grows,
// that the owner and others pick fruit from, a few times each, and whose fruit the owner sells for coins. Every step
// reaches the players as the app's socket dispatch reads it: in 2520 (BufferHeader), 2521 (FarmInfo), 2522
// (FarmResult) and 2523 (CashResult).
package server;

import java.util.HashMap;
import java.util.Map;

public final class Farm {

    /** FarmResult.type of picking fruit. */
    static final int PICK = 1;

    /** One account's tree. */
    public static final class Tree {
        public final long farmId;
        public final Account owner;
        public final int maxVal;
        public final int maxTakeNum;
        /** Fruit on the tree. */
        public int curVal;
        /** How often the tree was picked. */
        public int takeNum;
        /** Fruit the owner picked and has not sold. */
        public int stored;
        /** Coins one fruit sells for. */
        public int price;

        Tree(long farmId, Account owner, int maxVal, int maxTakeNum, int price) {
            this.farmId = farmId;
            this.owner = owner;
            this.maxVal = maxVal;
            this.maxTakeNum = maxTakeNum;
            this.price = price;
        }
    }

    private final Object lock;
    private final SocketHub sockets;
    private final Map<Long, Tree> trees = new HashMap<>();
    private long nextFarmId = 1;

    Farm(Object lock, SocketHub sockets) {
        this.lock = lock;
        this.sockets = sockets;
    }

    /**
     * Plants (or replants) the owner's tree: up to {@code maxVal} fruit, picked at most {@code maxTakeNum} times, a
     * fruit sold for {@code price} coins. The owner gets in 2520 (int64 time | int32 trees open) and the tree (2521).
     */
    public Tree plant(Account owner, int maxVal, int maxTakeNum, int price) {
        synchronized (lock) {
            Tree t = new Tree(nextFarmId++, owner, maxVal, maxTakeNum, price);
            trees.put(owner.idx, t);
            sockets.send(owner.idx, SocketHub.KIND_ROOM, 2520,
                    new PacketWriter().putLong(System.currentTimeMillis() / 1000).putInt(trees.size()));
            sendInfo(t);
            return t;
        }
    }

    /** The tree grows by {@code value} fruit (no more than it holds); the owner gets the tree (2521). */
    public void grow(Account owner, int value) {
        synchronized (lock) {
            Tree t = trees.get(owner.idx);
            if (t == null) return;
            t.curVal = Math.min(t.maxVal, t.curVal + value);
            sendInfo(t);
        }
    }

    /**
     * {@code picker} picks all the fruit of {@code owner}'s tree: in 2522 (FarmResult: int64 picker | int64 farm id |
     * int32 type 1 | int32 ret | int32 fruit picked | int32 fruit left) to the picker; ret 0 and nothing picked when the
     * tree is bare or picked as often as it allows. The owner gets the tree (2521).
     */
    public void pick(Account picker, Account owner) {
        synchronized (lock) {
            Tree t = trees.get(owner.idx);
            if (t == null) return;
            boolean ok = t.curVal > 0 && t.takeNum < t.maxTakeNum;
            int value = ok ? t.curVal : 0;
            if (ok) {
                t.curVal = 0;
                t.takeNum++;
                if (picker.idx == owner.idx) t.stored += value;
            }
            sockets.send(picker.idx, SocketHub.KIND_ROOM, 2522, new PacketWriter().putLong(picker.idx)
                    .putLong(t.farmId).putInt(PICK).putInt(ok ? 1 : 0).putInt(value).putInt(t.curVal));
            sendInfo(t);
        }
    }

    /**
     * The owner sells the fruit picked: the coins join the balance; in 2523 (CashResult: int64 owner | int32 ret |
     * int32 cash) and the wallet (1007); ret 0 and no cash with nothing to sell.
     */
    public void sell(Account owner) {
        synchronized (lock) {
            Tree t = trees.get(owner.idx);
            int cash = t == null ? 0 : t.stored * t.price;
            if (cash > 0) {
                t.stored = 0;
                owner.coins += cash;
                sockets.send(owner.idx, SocketHub.KIND_DATA, 1007, RoomSocket.wallet(owner));
            }
            sockets.send(owner.idx, SocketHub.KIND_ROOM, 2523,
                    new PacketWriter().putLong(owner.idx).putInt(cash > 0 ? 1 : 0).putInt(cash));
        }
    }

    /**
     * in 2521 (FarmInfo) to the owner: int64 owner | int64 farm id | nickname, 64 | avatar, 256 | int32 status 1 (open)
     * | int32 times picked | int32 most times | int32 fruit | int32 most fruit | int32 0 tasks.
     */
    private void sendInfo(Tree t) {
        sockets.send(t.owner.idx, SocketHub.KIND_ROOM, 2521, new PacketWriter().putLong(t.owner.idx).putLong(t.farmId)
                .putString(t.owner.nickname, 64).putString(t.owner.avatar, 256).putInt(1).putInt(t.takeNum)
                .putInt(t.maxTakeNum).putInt(t.curVal).putInt(t.maxVal).putInt(0));
    }
}
