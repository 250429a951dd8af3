// Part of the local stand-in for the app's backend (the real server is not available): what the anchors set for their
// broadcasts (HostSocket carries the socket side, HostApi the HTTP side): each account's room title,
// notice and cover (kept between broadcasts, /Living/GetMyLiveingInfo gives them back), the notices offered before
// going live, the least time a broadcast should last (sent with the live duration, 2122), the anchor profile (intro
// and labels from the label catalogue), the auto-greeting helper switch, the stickers offered and the one on each
// room's live view, and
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
        /** The anchor profile viewers see: shown (1) or not, height (cm), weight (kg), talent and hobby label ids. */
        public int profileShown;
        public int height;
        public int weight;
        public final List<Integer> talents = new ArrayList<>();
        public final List<Integer> hobbies = new ArrayList<>();
        /** 1 while the auto-greeting helper greets newcomers in the anchor's room. */
        public int autoGreeting;
    }

    /** A label of the anchor profile catalogue: type 0 a talent, 1 a hobby. */
    public static final class Label {
        public final int id;
        public final int type;
        public final String name;

        Label(int id, int type, String name) {
            this.id = id;
            this.type = type;
            this.name = name;
        }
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

    /** A multi-person room: its owner, what the room shows, its members and its mic seats. */
    public static final class MultiRoom {
        public final long roomId;
        public final Account owner;
        public String name;
        public String notice = "";
        public String cover = "";
        /** RoomInfo2.roomType: 0 a video room, 1 a vote room (its seats can be voted for). */
        public int roomType;
        /** The accounts that joined the room as its members (idx -> since, ms), in the order they joined. */
        final Map<Long, Long> members = new LinkedHashMap<>();
        /** The mic seats; a seat's user is 0 while it is free. */
        final Seat[] seats;
        /** The requests to go on a seat, oldest first. */
        final List<Request> requests = new ArrayList<>();
        /** Who was invited to which seat (idx -> seat index). */
        final Map<Long, Integer> invited = new HashMap<>();
        /** In a vote room: who voted for which seat user (voter idx -> seat user idx), until the next draw. */
        final Map<Long, Long> votes = new LinkedHashMap<>();

        MultiRoom(long roomId, Account owner, String name, int seatCount) {
            this.roomId = roomId;
            this.owner = owner;
            this.name = name;
            this.seats = new Seat[seatCount];
            for (int i = 0; i < seatCount; i++) seats[i] = new Seat();
        }

        /** The user on the seat with this index (0: free), or -1 for no such seat. */
        public long seatUser(int index) {
            return index >= 0 && index < seats.length ? seats[index].user : -1;
        }

        /** The index of the seat the user is on, or -1. */
        public int seatOf(long idx) {
            for (int i = 0; i < seats.length; i++) if (seats[i].user == idx) return i;
            return -1;
        }

        /** The idx of the members, in the order they joined. */
        public List<Long> members() {
            return new ArrayList<>(members.keySet());
        }

        /** The idx of who asked for a seat, oldest first. */
        public List<Long> requesters() {
            List<Long> out = new ArrayList<>();
            for (Request r : requests) out.add(r.idx);
            return out;
        }
    }

    /** One mic seat of a multi-person room. */
    static final class Seat {
        long user;
        int showVideo;
        String title = "";
    }

    /** A request to go on a seat: who, which seat, with video or not. */
    static final class Request {
        final long idx;
        final int index;
        final int showVideo;

        Request(long idx, int index, int showVideo) {
            this.idx = idx;
            this.index = index;
            this.showVideo = showVideo;
        }
    }

    /** Mic seats of a multi-person room. */
    public static final int SEATS = 6;
    /** The first multi-person room id handed out. */
    static final long FIRST_MULTI_ROOM = 800001;

    private final Object lock;
    private final Map<Long, Anchor> anchors = new HashMap<>();
    private final Map<Long, MultiRoom> multiRooms = new LinkedHashMap<>();
    private final Map<Long, Sticker> stickers = new HashMap<>();
    private final List<String> notices = new ArrayList<>();
    private final Map<Integer, Label> labels = new LinkedHashMap<>();
    /** The stickers offered to the anchors (/Room/GetStickersInfo), by id; the app draws sticker n from its CDN. */
    private final List<Integer> stickerIds = new ArrayList<>();
    private int minLiveSeconds = 30 * 60;

    Hosting(Object lock) {
        this.lock = lock;
        notices.add("Welcome to my live room, say hello in the chat!");
        notices.add("Follow me so you know when I am live.");
        for (int id = 1; id <= 8; id++) stickerIds.add(id);
        String[][] catalogue = {{"Singing", "Dancing", "Chatting", "Gaming"}, {"Music", "Travel", "Movies", "Sports"}};
        for (int type = 0; type < catalogue.length; type++) {
            for (String name : catalogue[type]) putLabel(type, name);
        }
    }

    /** Adds a label to the catalogue the anchors pick from; gives it. */
    public Label putLabel(int type, String name) {
        synchronized (lock) {
            Label label = new Label(labels.size() + 1, type, name);
            labels.put(label.id, label);
            return label;
        }
    }

    /** The label catalogue, in the order put. */
    public List<Label> labels() {
        synchronized (lock) {
            return new ArrayList<>(labels.values());
        }
    }

    /** The catalogue label with this id, or null. */
    public Label label(int id) {
        synchronized (lock) {
            return labels.get(id);
        }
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

    /** The ids of the stickers offered, in order. */
    public List<Integer> stickerIds() {
        synchronized (lock) {
            return new ArrayList<>(stickerIds);
        }
    }

    /** Creates a multi-person room owned by the account (operator content; an owner may have several). */
    public MultiRoom createMultiRoom(Account owner, String name) {
        synchronized (lock) {
            MultiRoom room = new MultiRoom(FIRST_MULTI_ROOM + multiRooms.size(), owner, name, SEATS);
            multiRooms.put(room.roomId, room);
            room.members.put(owner.idx, System.currentTimeMillis());
            return room;
        }
    }

    /** The multi-person room with this id, or null. */
    public MultiRoom multiRoom(long roomId) {
        synchronized (lock) {
            return multiRooms.get(roomId);
        }
    }

    /** All multi-person rooms, oldest first. */
    public List<MultiRoom> multiRooms() {
        synchronized (lock) {
            return new ArrayList<>(multiRooms.values());
        }
    }

    /** The multi-person rooms the account owns, oldest first. */
    public List<MultiRoom> ownedMultiRooms(Account owner) {
        synchronized (lock) {
            List<MultiRoom> out = new ArrayList<>();
            for (MultiRoom r : multiRooms.values()) if (r.owner == owner) out.add(r);
            return out;
        }
    }

    /** Makes the account a member of the multi-person room. */
    public void addMember(MultiRoom room, Account member) {
        synchronized (lock) {
            room.members.putIfAbsent(member.idx, System.currentTimeMillis());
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
