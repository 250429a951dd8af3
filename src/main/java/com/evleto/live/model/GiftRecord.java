/*
 * Holds one gift-sending event built from a JSON payload and serves as a mergeable record:
 * mergeGift can fold repeated sends together by adding counts and lucky-win totals. Sender, gift
 * id, type, flat flag and contribution value are final once parsed. Count, endNum and the win list
 * change through merging and setters. Audio, cartoon, svga, price and last win number are not
 * parsed here and arrive through setters. addWins grows the lucky-win list at its tail, while
 * peekLuckyWin and pollLuckyWin read from its head.
 */
package com.evleto.live.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.TextFormats;

public class GiftRecord {
    private final String fromName;
    private final int fromLevel;
    private final int fromGrandLevel;
    private final String headUrl;
    private final long fromUserIdx;
    private long toUserIdx;
    private String toHeadUrl;
    private String toName;
    private int count;
    private final int giftId;
    private final int giftType;     // 2、4 为大礼物
    private final int flat;         // 1扁平
    private int naming;             // 取名礼物
    private String audio;           // 礼物音频
    private String hotIcon;
    private String name;            // 礼物名字
    private String giftCartoon;
    private int price;
    private String activesvg;       // 礼物对应的活动svg
    private int lastWinNum;         // 中奖号码
    private List<WinRecord> luckyWinList;   // 中奖记录列表
    private int endNum;                     // 累计个数
    private final int contributeValue;      // 贡献值

    public GiftRecord(String jsonObj) throws JSONException {
        this(new JSONObject(jsonObj));
    }

    /**
     * "fromUser" and "gift" are required, and their absence throws JSONException. "toUser" is
     * optional; when it is absent, toUserIdx stays 0 and the recipient name and photo stay null.
     */
    public GiftRecord(JSONObject jsonObj) throws JSONException {
        JSONObject from = jsonObj.getJSONObject("fromUser");
        JSONObject to = jsonObj.optJSONObject("toUser");
        JSONObject giftInfo = jsonObj.getJSONObject("gift");
        this.fromUserIdx = from.optLong("idx");
        this.fromName = from.optString("name");
        this.fromLevel = from.optInt("level");
        this.fromGrandLevel = from.optInt("grade", 1);
        this.headUrl = from.optString("photo");
        if (to != null) {
            this.toUserIdx = to.optLong("idx");
            this.toName = to.optString("name");
            this.toHeadUrl = to.optString("photo");
        }
        this.count = giftInfo.optInt("num");
        this.giftId = giftInfo.optInt("id");
        this.giftType = jsonObj.optInt("type");
        // A missing "flat" key defaults to 1, so isFlat() is true unless the payload sends another
        // value.
        this.flat = jsonObj.optInt("flat", 1);
        this.naming = jsonObj.optInt("naming");
        // endNum starts equal to the parsed count and then grows alongside it in mergeGift.
        this.endNum = count;
        this.hotIcon = giftInfo.optString("pic");
        this.name = giftInfo.optString("name");
        this.contributeValue = jsonObj.optInt("contributeValue");
    }

    /**
     * Returns false and changes nothing for a null or empty list. Otherwise the incoming win
     * counts are summed and folded into a single entry. With existing wins, the last one grows by
     * the sum. With none, the first incoming record is stored itself after its count is
     * overwritten with the sum, and the other incoming records are not kept. Example: incoming
     * counts 2 and 3 onto a last entry of 4 give 9.
     */
    public boolean addWins(List<WinRecord> winList) {
        if (winList == null || winList.size() == 0) {
            return false;
        }
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        int addCount = 0;
        for (WinRecord winRecord : winList) {
            addCount += winRecord.getWinCount();
        }

        if (luckyWinList.size() > 0) {
            WinRecord latest = luckyWinList.get(luckyWinList.size() - 1);
            latest.setWinCount(latest.getWinCount() + addCount);
        } else {
            WinRecord latest = winList.get(0);
            latest.setWinCount(addCount);
            luckyWinList.add(latest);
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GiftRecord)) {
            return false;
        }
        GiftRecord giftRecord = (GiftRecord) obj;

        // A record whose recipient idx is 0 equals no record, itself included, because the last
        // condition fails.
        return (this.fromUserIdx == giftRecord.getFromUserIdx()) &&
                (this.toUserIdx == giftRecord.getToUserIdx()) &&
                (this.giftId == giftRecord.getGiftId()) &&
                (this.toUserIdx != 0);
    }

    public String getActiveSvga() {
        return activesvg;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * 用户贡献值
     */
    public int getContributeValue() {
        return contributeValue;
    }

    public int getCount() {
        return count;
    }

    public int getEndNum() {
        return endNum;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return TextFormats.removeNewlines(fromName);
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public int getLastWinNum() {
        return lastWinNum;
    }

    /**
     * Creates and keeps an empty list on first access, so callers such as mergeGift always get a
     * list.
     */
    public List<WinRecord> getLuckyWinList() {
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        return luckyWinList;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public String getToName() {
        return TextFormats.removeNewlines(toName);
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    /**
     * 大礼物
     *
     * @return true 大礼物；false 普通礼物
     */
    public boolean isBigGift() {
        return giftType == 2 || giftType == 4;
    }

    /**
     * 扁平
     *
     * @return true 扁平礼物；false 普通礼物
     */
    public boolean isFlat() {
        return flat == 1;
    }

    /**
     * 取名
     *
     * @return true 取名礼物；false 普通礼物
     */
    public boolean isNaming() {
        return naming == 1;
    }

    /**
     * Adds the other record's count to both count and endNum; for example, 5 merged with 3 gives 8
     * in each when they started equal. Its wins then pass through addWins, which ignores an empty
     * list.
     */
    public void mergeGift(GiftRecord updateGift) {
        this.count += updateGift.getCount();
        this.endNum = this.endNum + updateGift.getCount();
        addWins(updateGift.getLuckyWinList());
    }

    public WinRecord peekLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        return luckyWinList.get(0);
    }

    public WinRecord pollLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        }
        return luckyWinList.remove(0);
    }

    public void setActiveSvga(String activesvg) {
        this.activesvg = activesvg;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setLastWinNum(int lastWinNum) {
        this.lastWinNum = lastWinNum;
    }

    public void setLuckyWinList(List<WinRecord> luckyWinList) {
        this.luckyWinList = luckyWinList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
