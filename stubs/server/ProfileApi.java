// Part of the local stand-in for the app's backend (the real server is not available): a user's profile as the
// "Me" tab, the home tab's HomeVM, the user center and the medal page read it: /UserInfo/GetUserInfo (UserProfile3:
// baseInfo, otherInfo, familyInfo, medalInfo), /UserInfo/MedalInfo (a list of MedalInfo), /Room/GetOnlineUserInfo
// (StreamInfo of the user's room, with its stream while on air) and /game/AuthList (the features the user may use),
// built from the accounts, Progress and Gifts (the coins a user gave and received as gifts); the user's album
// (/UserInfo/GetAlbumList, uploadAlbum, AlbumOperate, the photos served at /UserInfo/AlbumPhoto) and the official
// customer-service contact (/about/OfficialInfo).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {

    /** Photos an album holds at most. */
    static final int ALBUM_SIZE = 6;
    /** AlbumOperate opertype: delete the photo, make it the avatar. */
    static final int DELETE_PHOTO = 1;
    static final int SET_HEAD = 2;

    /** One uploaded album photo. */
    private static final class Photo {
        final int id;
        final long owner;
        final byte[] data;
        final String contentType;

        Photo(int id, long owner, byte[] data, String contentType) {
            this.id = id;
            this.owner = owner;
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final LocalServer server;
    /** Each user's album, in the order uploaded; photos by id. */
    private final Map<Long, List<Photo>> albums = new HashMap<>();
    private final Map<Integer, Photo> photos = new HashMap<>();
    private int nextPhotoId = 1;

    ProfileApi(LocalServer server) {
        this.server = server;
        server.route("/UserInfo/GetUserInfo", this::userInfo);
        server.route("/UserInfo/MedalInfo", this::medalInfo);
        server.route("/Room/GetOnlineUserInfo", this::roomInfo);
        server.route("/game/AuthList", call -> new ArrayList<>(account(call).features));
        server.route("/UserInfo/GetAlbumList", this::albumList);
        server.route("/UserInfo/uploadAlbum", this::uploadAlbum);
        server.route("/UserInfo/AlbumOperate", this::albumOperate);
        server.route("/UserInfo/AlbumPhoto", this::albumPhoto);
        server.route("/about/OfficialInfo", call -> Collections.singletonMap("weiXin",
                server.content().officialWechat()));
    }

    private Account account(Call call) {
        Account a = server.accounts().get(call.longParam("useridx", 0));
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No such user");
        return a;
    }

    /** useridx (the user shown), curuseridx (the viewer). */
    private Object userInfo(Call call) {
        Account a = account(call);
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("useridx", a.idx);
        base.put("myname", a.nickname);
        base.put("smallpic", a.avatar);
        base.put("bigpic", a.avatar);
        base.put("signatures", a.signature);
        base.put("gender", a.sex);
        base.put("level", a.level);
        base.put("grade", a.grade);
        base.put("birthday", a.birthday);
        base.put("city", a.city);
        base.put("roomid", a.roomId);
        base.put("serverid", LiveRooms.SERVER_ID);
        base.put("luckyidx", a.prettyId);
        base.put("color", a.prettyIdColor);
        base.put("headframeId", a.headFrameId);
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("fansnum", a.fans);
        other.put("friendnum", a.follows);
        other.put("sendgift", server.gifts().spent(a));
        other.put("catfood", server.gifts().received(a));
        Map<String, Object> family = new LinkedHashMap<>();
        // The app reads the family's name without a null check: no family is an empty one.
        family.put("familyName", "");
        family.put("familylevel", 0);
        family.put("roomid", Math.max(a.familyId, 0));
        List<Map<String, Object>> lit = new ArrayList<>();
        for (Map<String, Object> m : server.progress().medalsOf(a.idx)) {
            if (Integer.valueOf(1).equals(m.get("medalBright"))) lit.add(m);
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("baseInfo", base);
        profile.put("otherInfo", other);
        profile.put("userLabel", "");
        profile.put("familyInfo", family);
        profile.put("medalInfo", lit);
        return profile;
    }

    /** useridx: the user's room, with its stream and cover while on air. */
    private Object roomInfo(Call call) {
        Account a = account(call);
        LiveRooms.Room live = server.rooms().roomOf(a.idx);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("useridx", a.idx);
        room.put("roomid", LiveRooms.roomIdOf(a));
        room.put("roomtype", 0);
        room.put("serverid", LiveRooms.SERVER_ID);
        room.put("phonetype", 0);
        room.put("photo", live != null && !live.cover.isEmpty() ? live.cover : a.avatar);
        room.put("flv", live != null ? live.flv() : "");
        return room;
    }

    /** useridx: the user's album as PhotoItem (albumid, imgURL, useridx, isHead), the avatar's photo first. */
    private Object albumList(Call call) {
        Account a = account(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Photo p : albums.getOrDefault(a.idx, new ArrayList<>())) {
            Map<String, Object> item = item(p, a);
            if (Boolean.TRUE.equals(item.get("isHead"))) list.add(0, item); else list.add(item);
        }
        return list;
    }

    /** The signed-in user's upload (multipart file part "picture"): the new PhotoItem. */
    private Object uploadAlbum(Call call) {
        Account me = call.requireUser();
        HttpRequest.FilePart file = call.request.file("picture");
        if (file == null || file.data.length == 0) throw new ApiError(ApiError.BAD_PARAM, "Missing parameter: picture");
        List<Photo> album = albums.computeIfAbsent(me.idx, k -> new ArrayList<>());
        if (album.size() >= ALBUM_SIZE) throw new ApiError(ApiError.CONFLICT, "The album is full");
        String type = file.contentType == null || !file.contentType.startsWith("image/") ? "image/jpeg" : file.contentType;
        Photo p = new Photo(nextPhotoId++, me.idx, file.data, type);
        album.add(p);
        photos.put(p.id, p);
        return item(p, me);
    }

    /** albumid + opertype (1 deletes the photo, 2 makes it the avatar) for the signed-in user. */
    private Object albumOperate(Call call) {
        Account me = call.requireUser();
        Photo p = photos.get(call.intParam("albumid", 0));
        if (p == null || p.owner != me.idx) throw new ApiError(ApiError.BAD_PARAM, "No such photo");
        int op = call.intParam("opertype", 0);
        if (op == DELETE_PHOTO) {
            photos.remove(p.id);
            albums.get(me.idx).remove(p);
            return ApiReply.message("Deleted");
        }
        if (op != SET_HEAD) throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: opertype");
        me.avatar = url(p);
        return ApiReply.message("Set as avatar");
    }

    /** id: the photo's bytes. */
    private Object albumPhoto(Call call) {
        Photo p = photos.get(call.intParam("id", 0));
        if (p == null) return HttpResponse.status(404, "Not Found", "No such photo");
        return new HttpResponse(200, "OK", p.contentType, p.data);
    }

    private Map<String, Object> item(Photo p, Account owner) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("albumid", p.id);
        m.put("imgURL", url(p));
        m.put("useridx", p.owner);
        m.put("isHead", url(p).equals(owner.avatar));
        return m;
    }

    private String url(Photo p) {
        return server.baseUrl() + "UserInfo/AlbumPhoto?id=" + p.id;
    }

    /** useridx: every medal with the user's level and experience. */
    private Object medalInfo(Call call) {
        return server.progress().medalsOf(account(call).idx);
    }
}
