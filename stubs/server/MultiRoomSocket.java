// Part of the local stand-in for the app's backend (the real server is not available): the mic seats of the
// multi-person rooms (Hosting keeps the rooms, LiveRooms who is in them). Shortly after entering
// (SEATS_DELAYS_MS, the time the app takes to lay out the room's seats), everyone gets the room's info (12012) and
// its seats (12002), the owner and the room's admins also, once, the seat requests (12003), which the app adds to its list.
// A viewer asks for a free seat (12006 from itself) and may take the request back (12004); the owner or an admin
// seats an applicant (12006 naming the applicant) or turns the request down (12004); the owner or an admin invites
// a user to a seat (12009), who accepts or declines (12009 back); a user leaves the seat, or the owner or an admin
// takes it off (12008); the owner or an admin names a seat (12014). The seats' audio and video switches and the big
// screen are RoomActions' (12010, 12011, 12013). Wire layouts are the app's: SocketManager's senders (sendRedPacket,
// sendHeart, sendTransfer, sendInvite, sendTitle) and the records its dispatch reads (RoomInfo2, MvPhoneInfo with
// MvPhone, MvRequestUpPhoneList, MvUpPhoneRequest, MvCancelUpPhone, PhoneVideoUpResult, MvInviteUpPhone,
// MvDownPhone, TitleInfo).
package server;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class MultiRoomSocket {

    /** MvInviteUpPhone.ret: the invitation (0), and the invitee's refusal (1). */
    static final int INVITED = 0;
    static final int REFUSED = 1;

    /**
     * How long after the entered answer the room's info and seats follow: once the app has laid out the room, and
     * again later for an app still busy laying it out.
     */
    static final long[] SEATS_DELAYS_MS = {300, 2000};

    private final LocalServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "local-server-multi-rooms");
        t.setDaemon(true);
        return t;
    });

    MultiRoomSocket(LocalServer server) {
        this.server = server;
        SocketHub hub = server.sockets();
        hub.on(12006, this::seatRequest);
        hub.on(12004, this::withdraw);
        hub.on(12009, this::invite);
        hub.on(12008, this::down);
        hub.on(12014, this::title);
        server.rooms().onEnter((room, user, client) -> {
            if (multi(room) == null) return;
            for (long delay : SEATS_DELAYS_MS) {
                timer.schedule(() -> {
                    synchronized (server.lock()) {
                        Hosting.MultiRoom multi = multi(room);
                        if (server.rooms().roomIn(client) != room) return;
                        client.send(SocketHub.KIND_ROOM, 12012, roomInfo(multi));
                        client.send(SocketHub.KIND_ROOM, 12002, seats(multi, room));
                        if (delay == SEATS_DELAYS_MS[0] && canManage(room, user.idx)) {
                            client.send(SocketHub.KIND_ROOM, 12003, requests(multi));
                        }
                    }
                }, delay, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * out 12006 (sendRedPacket), 64 bytes: int64 from | int64 user | int32 seat | int32 video (1 with video) | 40
     * zero bytes. From the user itself: a request for that free seat; the owner and admins in the room get in 12005
     * (MvUpPhoneRequest). From the owner or an admin: the user's request is granted (see seat).
     */
    private void seatRequest(SocketClient client, Packet p) {
        long from = p.readLong();
        long idx = p.readLong();
        int index = p.readInt();
        int video = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Hosting.MultiRoom multi = multi(room);
        Account user = server.accounts().get(idx);
        if (multi == null || user == null || from != client.idx) return;
        if (idx == client.idx && !canManage(room, idx)) {
            if (multi.seatUser(index) != 0 || multi.seatOf(idx) >= 0 || multi.requesters().contains(idx)) return;
            Hosting.Request request = new Hosting.Request(idx, index, video);
            multi.requests.add(request);
            toManagers(room, 12005, request(user, request));
        } else if (canManage(room, client.idx)) {
            Hosting.Request request = null;
            for (Hosting.Request r : multi.requests) if (r.idx == idx) request = r;
            if (request == null) return;
            multi.requests.remove(request);
            RoomActions.toRoom(room, 12004, new PacketWriter().putLong(multi.roomId).putLong(idx));
            seat(room, multi, client.idx, user, index >= 0 ? index : request.index, request.showVideo);
        }
    }

    /**
     * out 12004 (sendHeart / cancelUpPhone), 16 bytes: int64 from | int64 user. The user takes its seat request back,
     * or the owner or an admin turns it down; everyone in the room gets in 12004 (MvCancelUpPhone: room id | user).
     */
    private void withdraw(SocketClient client, Packet p) {
        p.readLong();
        long idx = p.readLong();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Hosting.MultiRoom multi = multi(room);
        if (multi == null || (idx != client.idx && !canManage(room, client.idx))) return;
        if (!multi.requests.removeIf(r -> r.idx == idx)) return;
        RoomActions.toRoom(room, 12004, new PacketWriter().putLong(multi.roomId).putLong(idx));
    }

    /**
     * out 12009 (sendTransfer), 64 bytes: int64 from | int64 user | int32 a | int32 b | int32 answer | 36 zero
     * bytes. From the owner or an admin (from = sender): an invitation of the user to seat a with video b; the user
     * gets in 12009 (MvInviteUpPhone, ret 0). From the invited user (user = sender): answer 1 accepts (a seat, b
     * video) and seats the user; answer 0 declines, and the inviter gets in 12009 with ret 1.
     */
    private void invite(SocketClient client, Packet p) {
        long from = p.readLong();
        long idx = p.readLong();
        int a = p.readInt();
        int b = p.readInt();
        int answer = p.readInt();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Hosting.MultiRoom multi = multi(room);
        Account user = server.accounts().get(idx);
        if (multi == null || user == null) return;
        if (from == client.idx && idx != client.idx && canManage(room, client.idx)) {
            LiveRooms.Member member = room.members.get(idx);
            if (member == null || multi.seatOf(idx) >= 0 || multi.seatUser(a) != 0) return;
            multi.invited.put(idx, a);
            member.client.send(SocketHub.KIND_ROOM, 12009, invitation(from, idx, a, b, INVITED));
        } else if (idx == client.idx) {
            Integer index = multi.invited.remove(idx);
            if (index == null) return;
            if (answer == 1) {
                seat(room, multi, from, user, index, b);
            } else {
                server.sockets().send(from, SocketHub.KIND_ROOM, 12009, invitation(from, idx, index, 0, REFUSED));
            }
        }
    }

    /**
     * out 12008 (sendInvite), 20 bytes: int64 from | int64 user | int32 type. The user leaves its seat, or the owner
     * or an admin takes the user off; everyone in the room gets in 12008 (MvDownPhone: from | user | seat) and the
     * seats (12002).
     */
    private void down(SocketClient client, Packet p) {
        long from = p.readLong();
        long idx = p.readLong();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Hosting.MultiRoom multi = multi(room);
        if (multi == null || (idx != client.idx && !canManage(room, client.idx))) return;
        int index = multi.seatOf(idx);
        if (index < 0) return;
        multi.seats[index].user = 0;
        multi.seats[index].showVideo = 0;
        RoomActions.toRoom(room, 12008, new PacketWriter().putLong(from).putLong(idx).putInt(index));
        RoomActions.toRoom(room, 12002, seats(multi, room));
    }

    /**
     * out 12014 (sendTitle), 76 bytes: int64 sender | int32 seat | title 64. The owner or an admin names a seat;
     * everyone in the room gets in 12014 (TitleInfo: the same record).
     */
    private void title(SocketClient client, Packet p) {
        p.readLong();
        int index = p.readInt();
        String title = p.readString(64).trim();
        LiveRooms.Room room = server.rooms().roomIn(client);
        Hosting.MultiRoom multi = multi(room);
        if (multi == null || !canManage(room, client.idx) || multi.seatUser(index) < 0) return;
        multi.seats[index].title = title;
        RoomActions.toRoom(room, 12014, new PacketWriter().putLong(client.idx).putInt(index).putString(title, 64));
    }

    /**
     * Puts the user on the seat (a free one: the one asked for, else the first free): it becomes a member of the
     * room; everyone in the room gets in 12007 (PhoneVideoUpResult) and the seats (12002).
     */
    private void seat(LiveRooms.Room room, Hosting.MultiRoom multi, long from, Account user, int index, int video) {
        if (multi.seatOf(user.idx) >= 0 || !room.members.containsKey(user.idx)) return;
        if (multi.seatUser(index) != 0) {
            index = -1;
            for (int i = 0; i < multi.seats.length && index < 0; i++) if (multi.seats[i].user == 0) index = i;
            if (index < 0) return;
        }
        multi.seats[index].user = user.idx;
        multi.seats[index].showVideo = video == 1 ? 1 : 0;
        server.hosting().addMember(multi, user);
        RoomActions.toRoom(room, 12007, new PacketWriter().putLong(from).putLong(user.idx).putInt(index)
                .putInt(video == 1 ? 1 : 0).putInt(0).putString("", 256).putInt(0));
        RoomActions.toRoom(room, 12002, seats(multi, room));
    }

    private Hosting.MultiRoom multi(LiveRooms.Room room) {
        return room == null || room.roomType != LiveRooms.MULTI_ROOM ? null : server.hosting().multiRoom(room.roomId);
    }

    private boolean canManage(LiveRooms.Room room, long idx) {
        return room.anchor.idx == idx || server.rooms().isAdmin(room.roomId, idx);
    }

    private void toManagers(LiveRooms.Room room, int command, PacketWriter w) {
        for (LiveRooms.Member m : room.members.values()) {
            if (canManage(room, m.account.idx)) m.client.send(SocketHub.KIND_ROOM, command, w);
        }
    }

    /**
     * in 12012 (RoomInfo2): int64 room id | name 128 | cover 256 | int32 members | int64 owner | owner's nickname 64
     * | int32 room type (0 a video room, 1 a vote room).
     */
    static PacketWriter roomInfo(Hosting.MultiRoom multi) {
        return new PacketWriter().putLong(multi.roomId).putString(multi.name, 128).putString(multi.cover, 256)
                .putInt(multi.members.size()).putLong(multi.owner.idx).putString(multi.owner.nickname, 64)
                .putInt(multi.roomType);
    }

    /**
     * in 12002 (MvPhoneInfo): merged stream 256 | int32 countdown | int32 frame rate | int32 bitrate | int32 seats,
     * then per seat an MvPhone: int32 index | int64 user (0: free) | int32 level | photo 200 | nickname 64 | int32
     * time | stream 256 | int32 online | int32 audio on | int32 video | float64 coins | int64 coins | int32 star
     * level | int32 grade | int32 sign status | int32 pretty id | int32 certification | int32 big screen | title 64.
     */
    PacketWriter seats(Hosting.MultiRoom multi, LiveRooms.Room room) {
        PacketWriter w = new PacketWriter().putString("", 256).putInt(0).putInt(15).putInt(0).putInt(multi.seats.length);
        for (int i = 0; i < multi.seats.length; i++) {
            Hosting.Seat seat = multi.seats[i];
            Account a = seat.user == 0 ? null : server.accounts().get(seat.user);
            w.putInt(i).putLong(seat.user).putInt(a == null ? 0 : a.level).putString(a == null ? "" : a.avatar, 200)
                    .putString(a == null ? "" : a.nickname, 64).putInt(0).putString("", 256).putInt(a == null ? 0 : 1)
                    .putInt(room.seatAudio.getOrDefault(i, 1)).putInt(seat.showVideo).putDouble(0).putLong(0)
                    .putInt(0).putInt(a == null ? 0 : a.grade).putInt(0).putInt(a == null ? 0 : a.prettyId).putInt(0)
                    .putInt(room.majorSeat == i ? 1 : 0).putString(seat.title, 64);
        }
        return w;
    }

    /** in 12003 (MvRequestUpPhoneList): int64 room id | int64 count | the requests (MvUpPhoneRequest each). */
    PacketWriter requests(Hosting.MultiRoom multi) {
        PacketWriter w = new PacketWriter().putLong(multi.roomId).putLong(multi.requests.size());
        for (Hosting.Request r : multi.requests) {
            Account a = server.accounts().get(r.idx);
            if (a != null) request(w, a, r);
        }
        return w;
    }

    static PacketWriter request(Account a, Hosting.Request r) {
        return request(new PacketWriter(), a, r);
    }

    /**
     * One MvUpPhoneRequest: int64 user | int32 video | int32 seat | int32 level | int32 grade | nickname 64 | photo
     * 256 | int32 sex.
     */
    static PacketWriter request(PacketWriter w, Account a, Hosting.Request r) {
        return w.putLong(a.idx).putInt(r.showVideo).putInt(r.index).putInt(a.level).putInt(a.grade)
                .putString(a.nickname, 64).putString(a.avatar, 256).putInt(a.sex);
    }

    /** in 12009 (MvInviteUpPhone): int64 from | int64 user | int32 seat | int32 video | int32 ret | key 32 | int32 0. */
    static PacketWriter invitation(long from, long idx, int index, int video, int ret) {
        return new PacketWriter().putLong(from).putLong(idx).putInt(index).putInt(video).putInt(ret)
                .putString("", 32).putInt(0);
    }
}
