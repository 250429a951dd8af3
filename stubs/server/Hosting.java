// Part of the local stand-in for the app's backend (the real server is not available): what the anchors set for their
// broadcasts (jobs J43-J57; HostSocket carries the socket side, HostApi the HTTP side): each account's room title,
// notice and cover (kept between broadcasts, /Living/GetMyLiveingInfo gives them back), the notices offered before
// going live, the least time a broadcast should last (sent with the live duration, 2122), the anchor profile (intro
// and labels from the label catalogue), the auto-greeting helper switch, the stickers on each room's live view, and
// the multi-person rooms an account owns with their members and mic seats. Empty until set, but for the label
// catalogue and the notices, which are operator content with a few entries to start with.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Hosting {

    /** What an account set for its broadcasts. Fields are read and written under the server's lock. */
    public static final class Anchor {
        public String title = "";
        public String notice = "";
        public String cover = "";
        /** The anchor profile viewers see: a short introduction and the picked labels' ids. */
        public String intro = "";
        public final List<Integer> labels = new ArrayList<>();
        /** 1 while the auto-greeting helper greets newcomers in the anchor's room. */
        public int autoGreeting;
        public String greeting = "";
    }

    /** A sticker on a room's live view: its picture, where it sits (fractions of the view) and its text. */
    public static final class Sticker {
        public final String url;
        public final double x;
        public final double y;
        public final String text;

        Sticker(String url, double x, double y, String text) {
            this.url = url;
            this.x = x;
            this.y = y;
            this.text = text;
        }
    }

    private final Object lock;
    private final Map<Long, Anchor> anchors = new HashMap<>();
    private final Map<Long, Sticker> stickers = new HashMap<>();
    private final List<String> notices = new ArrayList<>();
    private int minLiveSeconds = 30 * 60;

    Hosting(Object lock) {
        this.lock = lock;
        notices.add("Welcome to my live room, say hello in the chat!");
        notices.add("Follow me so you know when I am live.");
    }

    /** The account's broadcast settings, created empty the first time. */
    public Anchor anchor(Account a) {
        synchronized (lock) {
            return anchors.computeIfAbsent(a.idx, k -> new Anchor());
        }
    }

    /** The notices an anchor is offered before going live (LIVing/GetRoomAnnouncementConfig). */
    public List<String> notices() {
        synchronized (lock) {
            return new ArrayList<>(notices);
        }
    }

    public void putNotices(List<String> list) {
        synchronized (lock) {
            notices.clear();
            notices.addAll(list);
        }
    }

    /** The least time, in seconds, a broadcast should last before the anchor ends it (0: none). */
    public int minLiveSeconds() {
        synchronized (lock) {
            return minLiveSeconds;
        }
    }

    public void setMinLiveSeconds(int seconds) {
        synchronized (lock) {
            minLiveSeconds = Math.max(seconds, 0);
        }
    }

    /** The sticker on the live view of a room id, or null. */
    public Sticker sticker(long roomId) {
        synchronized (lock) {
            return stickers.get(roomId);
        }
    }

    void putSticker(long roomId, Sticker sticker) {
        if (sticker == null) stickers.remove(roomId); else stickers.put(roomId, sticker);
    }
}
