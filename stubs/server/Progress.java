// Part of the local stand-in for the app's backend (the real server is not available): what a user has earned: the
// wealth grade's points (the grade is Account.grade; points carry over into the next grade, which needs
// 100 * (grade + 1) points) and the medals (a catalogue the operator defines, each user's experience per medal). A
// change of grade points is pushed to the user's socket as 2025 (UserExpInfo). Empty until set through this API.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Progress {

    /** One medal of the catalogue: medalType 1 or 2 (the medal page's two tabs); level n needs levelExp[n-1]. */
    public static final class Medal {
        public final int id;
        public final String name;
        public final String content;
        public final int type;
        final int[] levelExp;

        Medal(int id, String name, String content, int type, int[] levelExp) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.type = type;
            this.levelExp = levelExp;
        }
    }

    private final Object lock;
    private final SocketHub sockets;
    private final Map<Integer, Medal> medals = new LinkedHashMap<>();
    /** idx -> medal id -> experience. */
    private final Map<Long, Map<Integer, Integer>> medalExp = new HashMap<>();

    Progress(Object lock, SocketHub sockets) {
        this.lock = lock;
        this.sockets = sockets;
    }

    /** The points grade g needs to reach g + 1. */
    public static long nextGradeExp(int grade) {
        return 100L * (grade + 1);
    }

    /** Adds grade points; full grades raise Account.grade. The new state goes to the user's socket as 2025. */
    public void addGradeExp(Account a, long points) {
        synchronized (lock) {
            a.gradeExp += points;
            while (a.gradeExp >= nextGradeExp(a.grade)) {
                a.gradeExp -= nextGradeExp(a.grade);
                a.grade++;
            }
            sockets.send(a.idx, SocketHub.KIND_DATA, 2025, new PacketWriter()
                    .putLong(a.idx).putInt(a.grade).putLong(a.gradeExp).putLong(nextGradeExp(a.grade)));
        }
    }

    /** Defines (or replaces) a medal; levelExp are the experience totals of levels 1, 2, ... */
    public Medal defineMedal(int id, String name, String content, int type, int... levelExp) {
        synchronized (lock) {
            Medal m = new Medal(id, name, content, type, levelExp.clone());
            medals.put(id, m);
            return m;
        }
    }

    /** Adds experience to one user's medal. */
    public void addMedalExp(long idx, int medalId, int exp) {
        synchronized (lock) {
            if (!medals.containsKey(medalId)) throw new ApiError(ApiError.BAD_PARAM, "No such medal: " + medalId);
            medalExp.computeIfAbsent(idx, k -> new HashMap<>()).merge(medalId, exp, Integer::sum);
        }
    }

    /**
     * Every medal of the catalogue as the user holds it, in the app's MedalInfo fields: the level reached, lit
     * (medalBright 1) from level 1, the experience and the total the next level needs (the top level's when done).
     */
    public List<Map<String, Object>> medalsOf(long idx) {
        synchronized (lock) {
            Map<Integer, Integer> mine = medalExp.getOrDefault(idx, new HashMap<>());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Medal m : medals.values()) {
                int exp = mine.getOrDefault(m.id, 0);
                int level = 0;
                while (level < m.levelExp.length && exp >= m.levelExp[level]) level++;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("medalId", m.id);
                info.put("medalName", m.name);
                info.put("medalContent", m.content);
                info.put("medalType", m.type);
                info.put("medalLevel", level);
                info.put("medalBright", level > 0 ? 1 : 0);
                info.put("medalExp", exp);
                info.put("allExp", m.levelExp.length == 0 ? 0 : m.levelExp[Math.min(level, m.levelExp.length - 1)]);
                out.add(info);
            }
            return out;
        }
    }
}
