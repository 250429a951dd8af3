/*
 * Keeps the current user's session state in one lazily created instance reached through get().
 * Values the UI observes live in MutableLiveData, whose getters mostly map an unset value to 0,
 * false or null; the rest are plain fields with no observers. LiveData writers differ by thread:
 * setters calling setValue must run on the main thread, while the post methods and setCash, setHot
 * and setShortIdx use postValue, which is delivered later, so a read right after them can still
 * see the old value. Login state is idx alone, with -1 meaning logged out, and logout resets only
 * part of the state.
 */
package com.evleto.live.model;

import androidx.lifecycle.MutableLiveData;
import app.crypto.Checksum;
import app.device.ImageUrls;
import app.device.TextFormats;

public class UserSession2 {
    /**
     * Volatile so the double-checked locking in get() never hands another thread a partly built
     * instance.
     */
    private static volatile UserSession2 session;
    // 使用一个 long 保存 id，-1 表示未登录。
    private volatile long idx = -1L;
    public MutableLiveData<VipInfo> liveVipInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> led = new MutableLiveData<>();
    private final MutableLiveData<Long> cash = new MutableLiveData<>();
    private final MutableLiveData<Long> hot = new MutableLiveData<>();
    private final MutableLiveData<Integer> shortIdx = new MutableLiveData<>();

    private final MutableLiveData<Integer> liveRoomPsw = new MutableLiveData<>();
    private final MutableLiveData<GradeLevel> liveGradeLevel = new MutableLiveData<>();
    private final MutableLiveData<String> liveBirthday = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveGps = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveSex = new MutableLiveData<>();
    private final MutableLiveData<Long> liveFamilyId = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveAuthRealPeople = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveTicketPermission = new MutableLiveData<>();

    public final MutableLiveData<StatusMessage> liveStatus = new MutableLiveData<>();
    public final MutableLiveData<PriceConfig> liveBarrageInfo = new MutableLiveData<>();
    private String agoraId;
    private int level;
    // 头像
    private String photo;
    private String cover;
    private String nickname;
    // 个性签名
    private String sign;

    private String password;
    private String inviteId;
    // 邀请方式
    private String inviteType;
    private int loginType;
    // 粉丝数
    private int fansNum;
    // 关注数
    private int followNum;
    private boolean pkAuth;
    private String webToken;
    private int pkLevel;
    private int rtmpId;

    private int mvServerId;
    private long mvRoomId;

    private int serverId;
    private long roomId;
    // 是否已经绑定手机号
    private boolean isBindPhone;
    // 手机号
    private String phoneNum;
    private String familyName = "";
    private boolean isFamily;

    // 修改性别次数
    private int modSexTimes;
    private int headId;
    // 头像审核状态
    private int nCheckHeadStatus;
    // 短ID颜色
    private int shortColor;
    // 短ID商品（数字id）
    private int shortGoodsId;

    private int roomPasswordPermission;

    /**
     * cash and hot are seeded with 0. postValue publishes only once the main thread runs, so
     * getCash and getHot read a missing value as 0.
     */
    private UserSession2() {
        cash.postValue(0L);
        hot.postValue(0L);
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, under the class
     * lock, stops two racing threads from each building one.
     */
    public static UserSession2 get() {
        if (null == session) {
            synchronized (UserSession2.class) {
                if (null == session) {
                    session = new UserSession2();
                }
            }
        }
        return session;
    }

    /**
     * Marks the session logged out through idx only; unlike logout, every other field and LiveData
     * keeps its value.
     */
    public void clear() {
        idx = -1;
    }

    public String getAgoraId() {
        return agoraId;
    }

    public String getBigPic() {
        // Drops a query string, so "a.jpg?s=1" gives "a.jpg". A "?" at index 0, or none at all,
        // leaves photo whole; photo must be set first, since indexOf is called on it.
        int index = photo.indexOf("?");
        if (index > 0) {
            return photo.substring(0, index);
        }
        return photo;
    }

    public String getBirthday() {
        return liveBirthday.getValue();
    }

    public long getCash() {
        Long amount = cash.getValue();
        // Returns 0 while no value has been delivered yet, for example right after the
        // constructor's postValue.
        return amount == null ? 0 : amount;
    }

    public String getCover() {
        return cover;
    }

    /**
     * value of -1 indicates no family.
     *
     * @return id of your family.
     */

    public long getFamilyId() {
        // Returns 0 when no id was ever set, but -1 after logout, which writes -1 explicitly.
        Long familyId = liveFamilyId.getValue();
        return familyId == null ? 0 : familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getGameToken() {
        // With loginType 0 the password goes through Checksum.compute; any other login type
        // returns the stored password unchanged.
        return loginType == 0 ? Checksum.compute(password) : password;
    }

    public int getGradeLevel() {
        GradeLevel gradeLevelInfo = liveGradeLevel.getValue();
        // Returns 0 until updateGradeLevelInfo or setGradeLevel has posted a GradeLevel and it has
        // been delivered.
        return gradeLevelInfo == null ? 0 : gradeLevelInfo.getLevel();
    }

    public String getHeadBg() {
        // Builds the URL from headId through ImageUrls, so it follows setHeadId.
        return ImageUrls.getHeadFrameUrl(headId);
    }

    public int getHeadId() {
        return headId;
    }

    public long getHot() {
        Long amount = hot.getValue();
        return amount == null ? 0 : amount;
    }

    public long getIdx() {
        return idx;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getInviteType() {
        return inviteType;
    }

    public int getLed() {
        final Integer amount = led.getValue();
        return amount == null ? 0 : amount;
    }

    public int getLevel() {
        return level;
    }

    public MutableLiveData<Integer> getLiveAuthRealPeople() {
        return liveAuthRealPeople;
    }

    public MutableLiveData<String> getLiveBirthday() {
        return liveBirthday;
    }

    public MutableLiveData<Long> getLiveCash() {
        return cash;
    }

    public MutableLiveData<Long> getLiveFamilyId() {
        return liveFamilyId;
    }

    public MutableLiveData<Integer> getLiveGps() {
        return liveGps;
    }

    public MutableLiveData<GradeLevel> getLiveGradeLevel() {
        return liveGradeLevel;
    }

    public MutableLiveData<Long> getLiveHot() {
        return hot;
    }

    public MutableLiveData<Integer> getLiveRoomPsw() {
        return liveRoomPsw;
    }

    public MutableLiveData<Integer> getLiveSex() {
        return liveSex;
    }

    public MutableLiveData<Integer> getLiveShortIdx() {
        return shortIdx;
    }

    public MutableLiveData<Integer> getLiveTicketPermission() {
        return liveTicketPermission;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getModSexTimes() {
        return modSexTimes;
    }

    public long getMvRoomId() {
        return mvRoomId;
    }

    public int getMvServerId() {
        return mvServerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPkLevel() {
        return pkLevel;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomPassword() {
        Integer password = liveRoomPsw.getValue();
        return password == null ? 0 : password;
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getSex() {
        Integer sex = liveSex.getValue();
        return null == sex ? 0 : sex;
    }

    public int getShortColor() {
        return shortColor;
    }

    public String getShortGoodsId() {
        // Returns a URL that ImageUrls builds from shortGoodsId, not the id itself.
        return ImageUrls.getNumberBgUrl(shortGoodsId);
    }

    public int getShortIdx() {
        // Returns 0 until the value posted by setShortIdx is delivered.
        return shortIdx.getValue() != null ? shortIdx.getValue() : 0;
    }

    public String getSign() {
        return sign;
    }

    public String getWebToken() {
        return webToken;
    }

    public int getnCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    /** The same value as getnCheckHeadStatus, under the name Kotlin callers use. */
    public int getNCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    public void setNCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public int getRoomPasswordPermission() {
        return roomPasswordPermission;
    }

    public boolean haveRoomPassword() {
        // True only for a positive password; after logout the value is null, which getRoomPassword
        // turns into 0, so this is false.
        return getRoomPassword() > 0;
    }

    /**
     * 是否有设置直播间密码权限
     *
     * @return true 有权限，false 无权限
     */
    public boolean haveRoomPasswordPermission() {
        return roomPasswordPermission == 1;
    }

    public boolean haveRoomTicketPermission() {
        // Null-safe: false until a value is set, and true only for exactly 1.
        Integer permission = liveTicketPermission.getValue();
        //noinspection ConstantConditions
        return permission != null && permission == 1;
    }

    public boolean isAuthRealPeople() {
        // Compares against the unboxed value with no null check, so liveAuthRealPeople must hold a
        // value before this is called.
        return 1 == liveAuthRealPeople.getValue();
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean getBindPhone() {
        return isBindPhone;
    }

    public boolean isFamily() {
        return isFamily;
    }

    public boolean getFamily() {
        return isFamily;
    }

    public boolean isLogin() {
        // Any idx other than -1, including 0, counts as logged in.
        return idx != -1;
    }

    public boolean isOpenGps() {
        Integer gps = liveGps.getValue();
        return gps != null && 1 == gps;
    }

    /** The GPS setting; 0 until one is set. */
    public int getGps() {
        Integer gps = liveGps.getValue();
        return gps == null ? 0 : gps;
    }

    public boolean isPkAuth() {
        return pkAuth;
    }

    public boolean getPkAuth() {
        return pkAuth;
    }

    public boolean isSuperManager() {
        return level == 130;
    }

    public boolean isVip() {
        // Only these four exact levels count, so 31 or 36, for example, is not VIP.
        return level == 30 ||
                level == 34 ||
                level == 35 ||
                level == 39;
    }

    public void logout() {
        // Resets idx, the MV room ids, the family id to -1, phone binding, the room password to
        // null and its permission, the phone number, the family name and the web token. Nickname,
        // photo, password, cash, hot and the other fields keep their values. The setValue calls
        // require the main thread.
        idx = -1;
        mvRoomId = -1;
        mvServerId = -1;
        liveFamilyId.setValue(-1L);
        isBindPhone = false;
        liveRoomPsw.setValue(null);
        roomPasswordPermission = 0;
        phoneNum = null;
        familyName = "";
        webToken = null;
    }

    /**
     * Post variant of setBirthday for use off the main thread; getBirthday sees the value only
     * after delivery.
     */
    public void postBirthday(String birthday) {
        liveBirthday.postValue(birthday);
    }

    public void postGps(int gps) {
        liveGps.postValue(gps);
    }

    public void postLed(int led) {
        this.led.postValue(led);
    }

    public void postVipInfo(VipInfo vipInfo) {
        liveVipInfo.postValue(vipInfo);
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    public void setBindPhone(final boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setBirthday(String birthday) {
        liveBirthday.setValue(birthday);
    }

    /**
     * Named like a setter but posts, so getCash called right after may still return the previous
     * amount.
     */
    public void setCash(long lscash) {
        cash.postValue(lscash);
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public void setFamily(boolean family) {
        this.isFamily = family;
    }

    public void setFamilyId(long id) {
        liveFamilyId.setValue(id);
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * setFans and setFansNum write the same field, as do setFollow and setFollowNum.
     */
    public void setFans(int fans) {
        fansNum = fans;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollow(int follow) {
        followNum = follow;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    /**
     * 设置Gps
     *
     * @param gps 是否启用GPS
     *            <ul>
     *            <li>0 禁用GPS</li>
     *            <li>1 启用GPS</li>
     *            </ul>
     */
    public void setGps(int gps) {
        // Uses setValue, so this must run on the main thread; postGps is the variant for other
        // threads.
        this.liveGps.setValue(gps);
    }

    public void setGradeLevel(int gradeLevel) {
        // Sets the level and resets both point values to 0, e.g. setGradeLevel(5) leaves level 5,
        // levelPoint 0 and dayLevelPoint 0.
        updateGradeLevelInfo(gradeLevel, 0, 0);
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setHot(long hot) {
        this.hot.postValue(hot);
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setInviteType(String inviteType) {
        this.inviteType = inviteType;
    }

    public void setLed(int led) {
        // Uses setValue and so needs the main thread; postLed is the variant for other threads.
        this.led.setValue(led);
    }

    public void setLevel(int v) {
        level = v;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setModSexTimes(int modSexTimes) {
        this.modSexTimes = modSexTimes;
    }

    public void setMvRoomId(long mvRoomId) {
        this.mvRoomId = mvRoomId;
    }

    public void setMvServerId(int mvServerId) {
        this.mvServerId = mvServerId;
    }

    public void setNick(String nick) {
        // Removes special characters, then line breaks and spaces, before storing; setNickname
        // stores its argument unchanged.
        nick = TextFormats.removeSpecialChars(nick);
        this.nickname = TextFormats.stripLineBreaksAndSpaces(nick);
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        // A number longer than 8 characters marks the phone as bound; a shorter one leaves
        // isBindPhone as it was rather than clearing it. phoneNum must not be null, since length
        // is called on it.
        if (phoneNum.length() > 8) {
            isBindPhone = true;
        }
    }

    public void setPhoto(final String photo) {
        this.photo = photo;
    }

    public void setPkAuth(boolean pkAuth) {
        this.pkAuth = pkAuth;
    }

    public void setPkLevel(int pkLevel) {
        this.pkLevel = pkLevel;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomPassword(int roomPassword) {
        this.liveRoomPsw.setValue(roomPassword);
    }

    public void setRoomPasswordPermission(int roomPasswordPermission) {
        this.roomPasswordPermission = roomPasswordPermission;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSex(int sex) {
        this.liveSex.setValue(sex);
    }

    public void setShortColor(int shortColor) {
        this.shortColor = shortColor;
    }

    public void setShortGoodsId(int shortGoodsId) {
        this.shortGoodsId = shortGoodsId;
    }

    public void setShortIdx(int shortIdx) {
        // Posts, so getShortIdx returns the old value, or 0, until delivery on the main thread.
        this.shortIdx.postValue(shortIdx);
    }

    public void setSign(String sign) {
        // Cleans on write, so getSign returns the stored cleaned text.
        sign = TextFormats.removeSpecialChars(sign);
        this.sign = sign;
    }

    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }

    public void setnCheckHeadStatus(int nCheckHeadStatus) {
        this.nCheckHeadStatus = nCheckHeadStatus;
    }

    public void updateGradeLevelInfo(int gradeLevel, long levelPoint, long dayLevelPoint) {
        // Reuses the existing GradeLevel if there is one and changes it in place before posting
        // that same instance, so observers already holding it see the new numbers before the post
        // is delivered. When none exists, the new object is built with the same three values that
        // the setters then write again.
        GradeLevel gradeLevelInfo = liveGradeLevel.getValue() == null ? new GradeLevel(gradeLevel, levelPoint, dayLevelPoint) : liveGradeLevel.getValue();
        gradeLevelInfo.setLevel(gradeLevel);
        gradeLevelInfo.setLevelPoint(levelPoint);
        gradeLevelInfo.setDayLevelPoint(dayLevelPoint);
        liveGradeLevel.postValue(gradeLevelInfo);
    }
}
