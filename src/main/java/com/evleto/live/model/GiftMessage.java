/*
 * Parses one gift-related chat message from a JSON string into flat fields about the sender, the
 * room, and either a gift, a star target or a medal. The constructor reads the "fromUser" object
 * and the room ids, then branches on "msgtype" to decide which other keys are read. Fields outside
 * the chosen branch stay at their defaults. Names and content pass through
 * TextFormats.removeSpecialChars before being stored. giftPrice is not read from JSON and is set
 * only by setGiftPrice.
 */
package com.evleto.live.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.TextFormats;

public class GiftMessage implements Serializable, MessageContent {
    private String fromName;
    private int fromGrandLevel;
    private int fromLevel;
    private String fromHead;
    private long fromIdx;
    private Integer headid;
    private int fromSex;

    private long roomId;
    private int serverId;

    private int giftId;
    private int giftPrice;
    private long anchorId;
    private long toIdx;
    private int multi;
    private String content;
    private int type;

    private String toName;
    private String toHead;

    private int medalLevel;

    /**
     * getJSONObject throws when "fromUser" is missing, and the parse throws when the text is not
     * JSON. The exception is printed and swallowed, leaving the object with whatever fields were
     * assigned before the failure.
     */
    public GiftMessage(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject fromUser = root.getJSONObject("fromUser");
            fromIdx = fromUser.optLong("idx");
            fromName = fromUser.optString("name");
            fromName = TextFormats.removeSpecialChars(fromName);
            fromLevel = fromUser.optInt("level");
            // A missing "grade" defaults to 1, while the other optInt reads default to 0.
            fromGrandLevel = fromUser.optInt("grade", 1);
            fromHead = fromUser.optString("photo");
            // optInt never yields null, so headid is 0 rather than null when the key is absent.
            headid = fromUser.optInt("headid");
            fromSex = fromUser.optInt("sex");

            roomId = root.optLong("roomid");
            serverId = root.optInt("serverid");

            type = root.optInt("msgtype");
            // Type 9 fills only the target name and photo from starnick and starphoto. Type 15
            // reuses the root "level" key as medalLevel. Any other type is read as a gift; for
            // example, msgtype 3 fills giftId, anchorId, toIdx, toName, content and multi.
            if (type == 9) {
                toName = root.optString("starnick");
                toHead = root.optString("starphoto");
            } else if (type == 15) {
                medalLevel = root.optInt("level");
            } else {
                giftId = root.optInt("giftid");
                anchorId = root.optLong("anchorid");
                toIdx = root.optLong("toidx");
                toName = root.optString("toName");
                content = root.optString("content");
                content = TextFormats.removeSpecialChars(content);
                multi = root.optInt("multi");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public long getAnchorId() {
        return anchorId;
    }

    @Override
    public String getContent() {
        return content;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public String getFromHead() {
        return fromHead;
    }

    public long getFromIdx() {
        return fromIdx;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public Integer getHeadid() {
        return headid;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public int getMulti() {
        return multi;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getToHead() {
        return toHead;
    }

    public long getToIdx() {
        return toIdx;
    }

    public String getToName() {
        return toName;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromIdx(long fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setToIdx(long toIdx) {
        this.toIdx = toIdx;
    }

    public void setType(int type) {
        this.type = type;
    }


}
