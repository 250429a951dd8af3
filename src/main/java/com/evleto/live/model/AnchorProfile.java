/*
 * Holds one anchor's profile, filled from JSON by Gson, where several fields also accept an
 * alternate key, and passed between Android components as a Parcelable. Several getters normalize
 * on read: the name and signature are cleaned through TextFormats and written back to their
 * fields, the picture and stream getters replace empty with a fallback, and the room type is
 * derived partly from roomId. Identity rests on the userIdx, roomId and serverId triple, which
 * isLegal checks and equals uses, while hashCode uses userIdx alone. The parcel carries only part
 * of the fields, written and read in one fixed order.
 */
package com.evleto.live.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import app.device.TextFormats;

/**
 * 主播信息
 */
public class AnchorProfile implements Parcelable, Cloneable {

    /**
     * 用户UsrIdx
     */
    @SerializedName(value = "useridx", alternate = "idx")
    private long userIdx;
    /**
     * 性别
     */
    @SerializedName(value = "gender", alternate = "sex")
    private int gender;
    /**
     * 主播名
     */
    @SerializedName(value = "myname", alternate = "nickname")
    private String anchorName;
    /**
     * 个性签名
     */
    @SerializedName("signatures")
    private String sign;
    /**
     * 头像
     */
    @SerializedName(value = "smallpic", alternate = "photo")
    private String smallPic;
    /**
     * 大头像
     */
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("allnum")
    private int totalNum;

    /**
     * With no SerializedName, flv and the other unannotated fields are matched by Gson to a JSON
     * key equal to the field name.
     */
    private String flv;
    private int level;
    /**
     * 星级等级
     * */
    @SerializedName("starlevel")
    private int starLevel;
    /**
     * 房间id
     */
    @SerializedName("roomid")
    private long roomId;
    /**
     * 服务器id
     */
    @SerializedName("serverid")
    private int serverId;

    /**
     * 房间类型，1：体验房 2：富豪房
     */
    @SerializedName("roomtype")
    private int roomType;
    /**
     * 是否在线
     */
    @SerializedName("isonline")
    private int isOnline = 0;

    /**
     * 是否pk中
     */
    private boolean isPking;

    @SerializedName("iconid")
    private int iconId;

    @SerializedName("iconname")
    private String iconName;

    /**
     * 背景颜色
     */
    @SerializedName("bgcolor1")
    private int bgColor1;

    /**
     * 背景颜色
     */
    @SerializedName("bgcolor2")
    private int bgColor2;

    private String bg;

    /**
     * 是否是新主播
     */
    private Integer isNew;

    /**
     * PK ID
     */
    @SerializedName("pkid")
    private int pkId;

    /**
     * PK 积分
     */
    @SerializedName("lscash")
    private long pkCash;

    /**
     * 主播pk等级
     */
    private int pklevel;

    /**
     * PK 状态
     */
    @SerializedName("pkstate")
    private int pkState;

    /**
     * 是否门票房间
     */
    private int ticket;

    /**
     * 活动MV房间
     * */
    private int activityMvRoom = 0;

    /**
     * Used when no ids are known yet; all numeric fields start at 0, so isLegal is false until the
     * ids are set.
     */
    public AnchorProfile() {
    }

    /**
     * Sets the three ids that isLegal and equals check; the profile is legal only when all three
     * are nonzero.
     */
    public AnchorProfile(long userIdx, long roomId, int serverId) {
        this.userIdx = userIdx;
        this.roomId = roomId;
        this.serverId = serverId;
    }


    /**
     * Cleans the name and then stores it back, so the field changes on the first read;
     * writeToParcel and clone copy the field as it is, cleaned only if this getter ran before.
     */
    public String getAnchorName() {
        anchorName = TextFormats.removeSpecialChars(anchorName);
        anchorName = TextFormats.removeNewlines(anchorName);
        return anchorName;
    }

    public String getBg() {
        return bg;
    }

    public int getBgColor1() {
        return bgColor1;
    }

    public int getBgColor2() {
        return bgColor2;
    }

    /**
     * Falls back through getSmallPic, so when bigPic and smallPic are both empty or null the
     * result is "" rather than null.
     */
    public String getBigPic() {
        return TextUtils.isEmpty(bigPic) ? getSmallPic() : bigPic;
    }

    public String getFlv() {
        return TextUtils.isEmpty(flv) ? "" : flv;
    }

    public int getGender() {
        return gender;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public int getLevel() {
        return level;
    }

    public long getPkCash() {
        return pkCash;
    }

    public int getPkId() {
        return pkId;
    }

    public int getPkLevel() {
        return pklevel;
    }

    public int getPkState() {
        return pkState;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * @return 房间类型，roomId 在 80000000 到 90000000 之间时为 3
     */
    public int getRoomType() {
        // For example, roomId 85000000 gives 3 whatever roomType holds, while 90000000 lies
        // outside the half-open range and gives roomType; isExperienceRoom and isRichClub read the
        // raw roomType instead.
        return roomId >= 80000000 && roomId < 90000000 ? 3 : roomType;
    }

    public int getServerId() {
        return serverId;
    }

    public String getSign() {
        // Like getAnchorName, stores the cleaned signature back into the field on each call.
        sign = TextFormats.removeSpecialChars(sign);
        return sign;
    }

    public String getSmallPic() {
        return TextUtils.isEmpty(smallPic) ? "" : smallPic;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public boolean isActivityMvRoom() {
        // Only the value 1 counts; activityMvRoom is not written to the parcel, so an unparceled
        // copy reads false.
        return activityMvRoom == 1;
    }

    public boolean isExperienceRoom() {
        return roomType == 1;
    }

    public boolean isLegal() {
        return roomId != 0 && serverId != 0 && userIdx != 0;
    }

    /**
     * @return 是否是多人房间
     */
    public boolean isMultiRoom() {
        return getRoomType() == 3;
    }

    /**
     * Boxed, so this returns null when no value was set or parsed.
     */
    public Integer isNew() {
        return isNew;
    }

    /**
     * @return 是否离线
     */
    public boolean isOffline() {
        // Any nonzero isOnline counts as online; setOffline is the only method here that writes it
        // after construction.
        return isOnline == 0;
    }

    public boolean isPking() {
        return isPking;
    }

    public boolean getPking() {
        return isPking;
    }

    /**
     * @return 是否是富豪房
     */
    public boolean isRichClub() {
        return roomType == 2;
    }

    /**
     * @return 是否是收费房间
     */
    public boolean isTicketRoom() {
        return ticket == 1;
    }

    public void setActivityMvRoom(int activityMvRoom) {
        this.activityMvRoom = activityMvRoom;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setOffline() {
        isOnline = 0;
    }

    public void setPking(boolean pking) {
        isPking = pking;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AnchorProfile))
            return false;
        AnchorProfile profile = (AnchorProfile) obj;
        // Both sides must pass isLegal and match on all three ids; a profile with any zero id
        // compares unequal.
        return profile.isLegal() && isLegal()
                && profile.getUserIdx() == getUserIdx()
                && profile.getRoomId() == getRoomId()
                && profile.getServerId() == getServerId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit userIdx into an int by XOR of its high and low halves, e.g. 0x100000002
        // gives 1 ^ 2 = 3; equal profiles share userIdx, so they share a hash.
        return (int) (userIdx ^ (userIdx >>> 32));
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Object.clone makes a shallow field copy; since the class implements Cloneable, the
            // catch branch, which would return null, is not taken for it.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen fields in a fixed order that the Parcel constructor reads back one to
        // one; the PK, icon, background, ticket, isNew and activity fields are not written and
        // come back as defaults.
        dest.writeLong(this.userIdx);
        dest.writeInt(this.gender);
        dest.writeString(this.anchorName);
        dest.writeString(this.sign);
        dest.writeString(this.smallPic);
        dest.writeString(this.bigPic);
        dest.writeInt(this.totalNum);
        dest.writeLong(this.roomId);
        dest.writeInt(this.serverId);
        dest.writeString(this.flv);
        dest.writeInt(this.level);
        dest.writeInt(this.starLevel);
        dest.writeInt(this.roomType);
        dest.writeInt(this.isOnline);
    }

    /**
     * Must read the same types in the same order as writeToParcel wrote them; a new field has to
     * go at the same position in both.
     */
    protected AnchorProfile(Parcel in) {
        this.userIdx = in.readLong();
        this.gender = in.readInt();
        this.anchorName = in.readString();
        this.sign = in.readString();
        this.smallPic = in.readString();
        this.bigPic = in.readString();
        this.totalNum = in.readInt();
        this.roomId = in.readLong();
        this.serverId = in.readInt();
        this.flv = in.readString();
        this.level = in.readInt();
        this.starLevel = in.readInt();
        this.roomType = in.readInt();
        this.isOnline = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and arrays when unparceling.
     */
    public static final Creator<AnchorProfile> CREATOR = new Creator<AnchorProfile>() {
        @Override
        public AnchorProfile createFromParcel(Parcel source) {
            return new AnchorProfile(source);
        }

        @Override
        public AnchorProfile[] newArray(int size) {
            return new AnchorProfile[size];
        }
    };
}
