// Part of the local stand-in for the app's backend (the real server is not available): one user account as the
// server keeps it in memory. Fields are read and written under the server's lock (LocalServer.lock()).
package server;

public final class Account {

    public final long idx;
    public final long createdAt;
    /** Password for account/phone + password sign-in; null until one is set. */
    public String password;
    /** Bound phone number (digits), or null. */
    public String phone;
    /** WeChat identity (open id) after a WeChat sign-in, or null. */
    public String wechatOpenId;
    public String nickname;
    /** Avatar picture URL. */
    public String avatar = "";
    public String signature = "";
    /** 0 unknown, 1 male, 2 female. */
    public int sex;
    /** How many more times the user may change gender (socket 1054). */
    public int genderChangesLeft = 1;
    public int level = 1;
    public int vipLevel;
    public String birthday = "";
    /** Coins (the app's "cash"). */
    public long coins;
    /** Income / points (the app's "hot"). */
    public double income;
    public int fans;
    public int follows;
    /** Wealth grade (the app's gradeLevel). */
    public int grade;
    /** Points earned within the current grade (Progress.addGradeExp). */
    public long gradeExp;
    /** Pretty (short) id, 0 when none. */
    public int prettyId;
    /** Colour (RGB) of the pretty id's digits. */
    public int prettyIdColor = 0xFFFFFF;
    /** Avatar frame id, 0 when none. */
    public int headFrameId;
    /** 1 when the user's location is shown (the app's gps flag). */
    public int locationVisible;
    /** The city and province the app last reported (out 1003). */
    public String city = "";
    public String province = "";
    /** The user's own live room id, 0 when none. */
    public long roomId;
    /** The user's live room password (digits), 0 when none; viewers must give it to enter. */
    public int roomPassword;
    /** Free entrance tickets left (a VIP's), which ticket rooms take instead of coins. */
    public int freeTickets;
    /** Family id, -1 when in no family. */
    public long familyId = -1;
    /** 1 after a passed ID-card check (the app's liveAuthRealPeople). */
    public int realNameStatus;
    public String realName;
    public String idCardNo;
    /** Push registration from socket command 1009. */
    public String pushType;
    public String pushToken;
    public boolean cancelled;
    /** Features the user may use, by name (/game/AuthList), for example "invite". */
    public final java.util.Set<String> features = new java.util.LinkedHashSet<>();

    Account(long idx, long createdAt) {
        this.idx = idx;
        this.createdAt = createdAt;
        this.nickname = "User" + idx;
    }

    /** The bound phone as a number (the app shows it from the login record), 0 when none. */
    long phoneAsNumber() {
        if (phone == null || phone.isEmpty() || phone.length() > 18) return 0L;
        for (int i = 0; i < phone.length(); i++) {
            if (!Character.isDigit(phone.charAt(i))) return 0L;
        }
        return Long.parseLong(phone);
    }

    @Override
    public String toString() {
        return "Account{idx=" + idx + ", phone=" + phone + ", nickname=" + nickname + "}";
    }
}
