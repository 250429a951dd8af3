/*
 * Room and anchor entry filled from binary socket packets. The PacketReader constructor and
 * fillBuffer each read a fixed sequence of fields in a different layout and discard some values,
 * so every read must follow the packet order exactly. Two orderings exist: compare sorts room
 * lists, and compareTo ranks by contribute, guard and level. equals, and the zero case of
 * compareTo, depend only on idx.
 */
package com.evleto.live.model;

import java.io.Serializable;

import app.device.ImageUrls;
import app.device.TextFormats;
import app.socket.PacketReader;

public class LiveRoomInfo implements Serializable {
    private long idx;
    private int level;
    private String photo;
    private String nickname;
    private int grandLevel, starLevel;
    private int sex;
    private String birthday;
    private String sign;
    private String liveFlv;
    /**
     * Read by fillBuffer and used by both compare and the public-mic rule.
     */
    private int online;
    private int serverId;
    private long userIdx;
    private long starUserIdx;
    private long lsCoin;
    private boolean isPublicMic;
    /**
     * Never read from a packet; it changes only through setHot.
     */
    private long hot;
    private long cashCount;
    private int fansNum;

    private int ticketPrice;
    private int shortIdx;
    private int shortGoodsId;
    private int headId;
    private int shortColor;

    private int guard;
    private int contribute;

    private int led;

    /**
     * Not part of either packet layout; it is set only through setEnterInfo.
     */
    private UserIdxPair enterInfo;

    private int hide;

    public LiveRoomInfo() {
    }

    /**
     * Reads the profile-style layout. Each bare readInt or readLong with an unused result skips a
     * field so that the fields after it stay aligned.
     */
    public LiveRoomInfo(PacketReader r) {
        setIdx(r.readLong());
        // Newlines are removed here, and setNickname then strips special characters as well.
        setNickname(TextFormats.removeNewlines(r.readString(64)));
        setLevel(r.readInt());
        setSign(r.readString(128));
        setFansNum(r.readInt());
        r.readInt();
        setPhoto(r.readString(200));
        setSex(r.readInt());
        // A raw value of 0 means public mic, and any other value means not.
        setPublicMic(r.readInt() == 0);
        setLed(r.readInt());
        setGrandLevel(r.readInt());
        r.readLong();

        shortIdx = r.readInt();
        r.readInt();
        r.readInt();
        shortColor = r.readInt();
        starUserIdx = r.readLong();
        headId = r.readInt();
        shortGoodsId = r.readInt();
        guard = r.readInt();
        r.readLong();
        // The birthday appears only in this layout; fillBuffer never touches it.
        birthday = r.readString(32);

        hide = r.readInt();
        contribute = r.readInt();
    }

    /**
     * Any guard value above 1 counts as 0 for ranking. For example 2 becomes 0, while 0 and 1 are
     * kept.
     */
    private int guardConvert() {
        return guard > 1 ? 0 : guard;
    }

    /**
     * Maps level 130 to 10 and level 31 to 11 for ranking only. All other levels pass through
     * unchanged.
     */
    private int levelConvert() {
        int level = getLevel();
        if (level == 130) {
            level = 10;
        } else if (level == 31) {
            level = 11;
        }
        return level;
    }

    /**
     * The order used for room lists. Rooms with a non-zero online value come first, then
     * public-mic rooms. After that star level, level and grand level sort descending, and ties end
     * with idx ascending.
     */
    public int compare(LiveRoomInfo another) {
        int result = 0;

        int currentIsRobot = getOnline() != 0 ? 1 : 0;
        int anotherIsRobot = another.getOnline() != 0 ? 1 : 0;
        // If only this room has a non-zero online value the result is -1, so it sorts earlier.
        if (currentIsRobot != 0 && anotherIsRobot == 0) {
            result = -1;
        } else if (currentIsRobot == 0 && anotherIsRobot != 0) {
            result = 1;
        }
        if (result != 0) {
            return result;
        }

        if (isPublicMic && !another.isPublicMic) {
            result = -1;
        } else if (!isPublicMic && another.isPublicMic) {
            result = 1;
        }
        if (result != 0) {
            return result;
        }

        // The arguments are swapped, which makes the order descending. Comparing this room at star
        // level 3 with another at 5 gives 1, so this room sorts later.
        result = Integer.compare(another.getStarLevel(), starLevel);
        if (result != 0) {
            return result;
        }

        // Uses the raw level, not levelConvert as compareTo does.
        result = Integer.compare(another.getLevel(), level);
        if (result != 0) {
            return result;
        }

        result = Integer.compare(another.getGrandLevel(), grandLevel);
        if (result != 0) {
            return result;
        }

        return Long.compare(idx, another.getIdx());
    }

    /**
     * Returns 0 at once for equal idx. Otherwise it sorts ascending by contribute, converted
     * guard, converted level and grand level, then descending by idx. For example, contribute 2
     * against 5 gives -1.
     */
    public int compareTo(LiveRoomInfo another) {
        if (equals(another)) return 0;
        int result = Integer.compare(contribute, another.getContribute());
        if (result == 0)
            result = Integer.compare(guardConvert(), another.guardConvert());
        if (result == 0)
            result = Integer.compare(levelConvert(), another.levelConvert());
        if (result == 0)
            result = Integer.compare(grandLevel, another.grandLevel);
        if (result == 0)
            result = Long.compare(another.getIdx(), idx);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveRoomInfo that = (LiveRoomInfo) o;
        return getIdx() == that.getIdx();
    }

    /**
     * Overwrites fields of an existing instance from the room-list layout. Fields this layout does
     * not contain, such as sign, sex and guard, keep their earlier values.
     */
    public void fillBuffer(PacketReader r) {
        setIdx(r.readLong());
        setLevel(r.readInt());
        setPhoto(r.readString(200));
        // Kept in a local because isPublicMic can only be worked out after online is read.
        int bit = r.readInt();
        r.readLong();
        // Assigned directly rather than through setNickname. Special characters are stripped
        // first, then newlines.
        nickname = TextFormats.removeNewlines(TextFormats.removeSpecialChars(r.readString(64)));
        setLiveFlv(r.readString(256));
        setOnline(r.readInt());
        r.readInt();
        // The double is truncated toward zero, so 12.9 becomes 12.
        cashCount = (long) r.readDouble();
        starLevel = r.readInt();
        setGrandLevel(r.readInt());
        r.readInt();
        r.readInt();
        ticketPrice = r.readInt();
        lsCoin = r.readLong();
        shortIdx = r.readInt();
        r.readInt();
        serverId = r.readInt();
        // This must stay after setOnline. The room is public mic only when bit is 0 and online is
        // exactly 1, so bit 0 with online 2 gives false.
        isPublicMic = bit == 0 && online == 1;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getCashCount() {
        return cashCount;
    }

    public int getContribute() {
        return contribute;
    }

    public UserIdxPair getEnterInfo() {
        return enterInfo;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGrandLevel() {
        return grandLevel;
    }

    public int getGuard() {
        return guard;
    }

    /**
     * Builds the frame URL from headId on every call.
     */
    public String getHeadBg() {
        return ImageUrls.getHeadFrameUrl(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public long getHot() {
        return hot;
    }

    public long getIdx() {
        return idx;
    }

    public int getLed() {
        return led;
    }

    public int getLevel() {
        return level;
    }

    public String getLiveFlv() {
        return liveFlv;
    }

    public long getLsCoin() {
        return lsCoin;
    }

    /**
     * Strips newlines again on every read, even though the setter path already stripped them.
     */
    public String getNickname() {
        return TextFormats.removeNewlines(nickname);
    }

    public int getOnline() {
        return online;
    }

    public String getPhoto() {
        return photo;
    }

    public int getServerId() {
        return serverId;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Both this getter and getShortEnterBg build their URL from the same shortGoodsId.
     */
    public String getShortBg() {
        return ImageUrls.getNumberBgUrl(shortGoodsId);
    }

    public int getShortBgId() {
        return shortGoodsId;
    }

    public int getShortColor() {
        return shortColor;
    }

    public String getShortEnterBg() {
        return ImageUrls.getCommingBgUrl(shortGoodsId);
    }

    public int getShortIdx() {
        return shortIdx;
    }

    /**
     * Prefers a positive short number. Otherwise it shows idx, so shortIdx 0 with idx 123456 gives
     * 123456.
     */
    public long getShowIdx() {
        return shortIdx > 0 ? shortIdx : idx;
    }

    public String getSign() {
        return sign;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public long getStarUserIdx() {
        return starUserIdx;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }

    /**
     * Neither packet reader fills this field, which changes only through setUserIdx. The readers
     * fill idx and starUserIdx instead.
     */
    @Deprecated
    public long getUserIdx() {
        return userIdx;
    }

    public boolean isPublicMic() {
        return isPublicMic;
    }

    /**
     * A room counts as a robot when grandLevel is 0, which is a separate test from the online flag
     * used in compare.
     */
    public boolean isRobot() {
        return 0 == grandLevel;
    }

    public boolean isTicketRoom() {
        return 0 < ticketPrice;
    }

    /**
     * True for exactly these four level values and no others.
     */
    public boolean isVip() {
        return level == 30 || level == 34 || level == 35 || level == 39;
    }

    /**
     * Only the value 1 hides the room; every other value shows it.
     */
    public boolean needHide() {
        return hide == 1;
    }

    public void setContribute(int contribute) {
        this.contribute = contribute;
    }

    public void setEnterInfo(UserIdxPair enterInfo) {
        this.enterInfo = enterInfo;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setGrandLevel(int grandLevel) {
        this.grandLevel = grandLevel;
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveFlv(String liveFlv) {
        this.liveFlv = liveFlv;
    }

    public void setNickname(String nickname) {
        // Strips special characters on the way in, so stored nicknames are already cleaned.
        this.nickname = TextFormats.removeSpecialChars(nickname);
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPublicMic(boolean publicMic) {
        this.isPublicMic = publicMic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStarUserIdx(long starUserIdx) {
        this.starUserIdx = starUserIdx;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

}
