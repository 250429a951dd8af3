// Part of the local stand-in for the app's backend (the real server is not available): each account's novice tasks.
// The list goes to the user's socket at login (in 1052: JSON {guideStatus, expiresText, novice: the tasks as a
// JSON array text}); a gift sent advances the "send a gift" task (SEND_GIFT), pushed as in 1053 (a TaskItem2 record);
// a completed task is claimed with out 1054 (int32 task id, the command the gender change also uses): its coins go to
// the balance (1007) and the claim is answered with in 1054 (int32 task id | int32 1). Empty until set through this API.
package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoviceTasks {

    /** Task states as the app reads them: open, completed (to claim), claimed. */
    public static final int OPEN = 0;
    public static final int COMPLETED = 1;
    public static final int CLAIMED = 2;
    /** The task a gift sent advances; the app's task list offers "Go" (the gift panel) for it. */
    public static final int SEND_GIFT = 102;

    /** One task of an account. Fields are read and written under the server's lock. */
    public static final class Task {
        public final int taskId;
        public final String name;
        public final int cash;
        public final int maxNum;
        public String icon = "";
        public int curNum;
        public int status = OPEN;

        Task(int taskId, String name, int cash, int maxNum) {
            this.taskId = taskId;
            this.name = name;
            this.cash = cash;
            this.maxNum = maxNum;
        }
    }

    private final Object lock;
    private final SocketHub sockets;
    private final Map<Long, List<Task>> tasks = new HashMap<>();
    private final Map<Long, String> expires = new HashMap<>();

    NoviceTasks(Object lock, SocketHub sockets) {
        this.lock = lock;
        this.sockets = sockets;
    }

    /** Gives the account a task worth {@code cash} coins, done after {@code maxNum} steps. */
    public Task add(Account a, int taskId, String name, int cash, int maxNum) {
        synchronized (lock) {
            Task t = new Task(taskId, name, cash, maxNum);
            tasks.computeIfAbsent(a.idx, k -> new ArrayList<>()).add(t);
            return t;
        }
    }

    /** The text the task list shows about when the tasks end. */
    public void setExpiresText(Account a, String text) {
        synchronized (lock) {
            expires.put(a.idx, text);
        }
    }

    private Task task(long idx, int taskId) {
        for (Task t : tasks.getOrDefault(idx, new ArrayList<>())) if (t.taskId == taskId) return t;
        return null;
    }

    /** in 1052 to a client that has just logged in, when its account has tasks. */
    void sendList(SocketClient client) {
        List<Task> list = tasks.get(client.idx);
        if (list == null || list.isEmpty()) return;
        List<Map<String, Object>> novice = new ArrayList<>();
        for (Task t : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", t.taskId);
            m.put("status", t.status);
            m.put("name", t.name);
            m.put("cash", t.cash);
            m.put("icon", t.icon);
            m.put("curNum", t.curNum);
            m.put("maxNum", t.maxNum);
            novice.add(m);
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("guideStatus", 0);
        status.put("expiresText", expires.getOrDefault(client.idx, ""));
        status.put("novice", new Gson().toJson(novice));
        client.send(SocketHub.KIND_DATA, 1052, new PacketWriter().putText(new Gson().toJson(status)));
    }

    /** Advances the account's open task by {@code steps}; its new state goes to the user's socket (1053). */
    public void progress(Account a, int taskId, int steps) {
        synchronized (lock) {
            Task t = task(a.idx, taskId);
            if (t == null || t.status != OPEN) return;
            t.curNum = Math.min(t.maxNum, t.curNum + steps);
            if (t.curNum >= t.maxNum) t.status = COMPLETED;
            sockets.send(a.idx, SocketHub.KIND_DATA, 1053, new PacketWriter().putInt(t.taskId).putInt(t.status)
                    .putString(t.name, 100).putInt(t.cash).putString(t.icon, 256).putInt(t.curNum).putInt(t.maxNum));
        }
    }

    /**
     * out 1054 with a task id of the user's: a completed task is claimed (its coins to the balance); one not yet
     * completed is refused. False when the id is none of the user's tasks (the command is then a gender change).
     */
    boolean claim(SocketClient client, Account a, int taskId) {
        Task t = task(a.idx, taskId);
        if (t == null) return false;
        if (t.status != COMPLETED) {
            client.send(SocketHub.KIND_DATA, 1025, new PacketWriter()
                    .putText(t.status == CLAIMED ? "Already claimed" : "Complete the task first"));
            return true;
        }
        t.status = CLAIMED;
        a.coins += t.cash;
        client.send(SocketHub.KIND_DATA, 1007, RoomSocket.wallet(a));
        client.send(SocketHub.KIND_DATA, 1054, new PacketWriter().putInt(taskId).putInt(1));
        return true;
    }
}
