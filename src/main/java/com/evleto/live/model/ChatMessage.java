/*
 * Holds one entry for the chat area: a type code from the constants below, plus the sender,
 * receiver and content fields the list shows. Each non-default constructor converts one source
 * into a message: a PK user, an egg-break event, a gift message, an emoji item, or a JSON string
 * or object. A constructor fills only the fields its source has, and every other field stays at
 * its Java default until a setter is called. The type-check helpers and showQixiChatBg read the
 * stored codes.
 */
package com.evleto.live.model;

import com.evleto.live.AppHolder;

import app.res.StringRes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示在评聊中的消息
 *
 */
public class ChatMessage {

	/**
	 * 系统消息
	 */
	public final static int CHAT_SYSTEM = 274;

	/**
	 * 用户进入
	 */
	public final static int CHAT_ENTER = 275;

	/**
	 * 用户点赞
	 */
	public final static int CHAT_LIKE = 276;

	/**
	 * 房间提示
	 */
	public final static int CHAT_ROOM_NOTICE = 277;

	/**
	 * 用户打赏
	 */
	public final static int CHAT_REWARD = 278;

	/**
	 * 关注
	 */
	public final static int CHAT_ATTENTION = 280;

	/**
	 * 自定义实体 用户送红包
	 */
	public final static int CHAT_RED_PACKET = 281;

	/**
	 * 公聊区域
	 */
	public final static int CHAT_PUBLIC = 0;


	/** 砸蛋
	 */
	public final static int BREAK_EGG = 289;

	/**
	 * 守护消息
	 */
	public final static int GUARD_GUIDE = 288;

	/**
	 * 表情
	 */
	public final static int CHAT_EMOJI = 290;

	/**
	 * 关注
	 */
	public final static int FOLLOW_GUIDE = 292;

	/**
	 * 大礼物的提示消息
	 */
	public final static int BIG_GIFT_DESC = 291;

	/**
	 * 个人卡片消息
	 */
	public final static int CHAT_PROFILE = 293;

	/***
	 * 雷达id
	 */
	public final static int CHAT_RADAR_ID = 294;

	/***
	 * 红包被抢消息
	 */
	public final static int CHAT_RED_PACKET_RECORD = 295;

	/**
	 * 用户id
	 */
	private long userIdx;
	/**
	 * 用户等级
	 */
	private int fromLevel;
	/**
	 * 富豪等级
	 */
	private int fromGrandLevel;
	/**
	 * pk消息
	 */
	private UserInfo2 mPkChat;
	/**
	 * 服务器ID
	 */
	private int serverId;
	/**
	 * linkHint
	 */
	private String linkHint;

	public boolean isRichUser() {
		return richUser;
	}

	public void setRichUser(boolean richUser) {
		this.richUser = richUser;
	}

	/**
	 * Returns the same field as isRichUser.
	 */
	public boolean getRichUser() {
		return richUser;
	}

	/**
	 * No constructor assigns this flag; it changes only through setRichUser.
	 */
	private boolean richUser;

	public boolean isHighUser() {
		return highUser;
	}

	public void setHighUser(boolean highUser) {
		this.highUser = highUser;
	}

	/**
	 * Returns the same field as isHighUser.
	 */
	public boolean getHighUser() {
		return highUser;
	}

	/**
	 * Like richUser, this flag is set only through its setter.
	 */
	private boolean highUser;

	/**
	 * 连接url
	 */
	private String linkUrl;
	/**
	 * 房间id
	 */
	private long roomId;
	/**
	 * 昵称
	 */
	private String nickname;

	/**
	 * 消息类型
	 */
	private int type;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 接收者的
	 */
	private long toUserIdx;
	/**
	 * 发送者的
	 */
	private long fromUserIdx;
	/**
	 * 发送者的头像
	 */
	private String fromHead;
	/**
	 * 发送者的名字
	 */
	private String fromUserName;

	/**
	 * 接收人头像
	 */
	private String toHead;
	/**
	 * 接收人名字
	 */
	private String toUserName;
	/**
	 * 红包Id - 抢红包用
	 */
	private int redId;
	/**
	 * 砸蛋消息
	 */
	private BreakEggChat breakEggChat;

	/**
	 * 未读数
	 */
	private int unreadCount;

	/**
	 * 是否新用户进场
	 */
	private boolean newUser;

	/**
	 * 表情id
	 */
	private int gifId;

	/**
	 * 表情type
	 */
	private int gifType;

	/**
	 * 做守护消息  用户的
	 */
	private int fromGuard;

	/**
	 * Only the emoji and JSON constructors assign this, so every other message keeps 0 and
	 * showQixiChatBg returns false for it.
	 */
	private int chatFrameId;

	/**
	 * 判断是否展示七夕的聊天气泡
	 */
	public boolean showQixiChatBg() {
		return chatFrameId == 1;
	}

	public int getGifType() {
		return gifType;
	}

	public int getGifId() {
		return gifId;
	}

	public String getToHead() {
		return toHead;
	}

	public BreakEggChat getBreakEggChat() {
		return breakEggChat;
	}

	public boolean isNewUser() {
		return newUser;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	public boolean getNewUser() {
		return newUser;
	}

	public int getServerId() {
		return serverId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	/**
	 * Only the PK constructor assigns linkHint.
	 */
	public String getLinkHint() {
		return linkHint;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setToUserIdx(long toUserIdx) {
		this.toUserIdx = toUserIdx;
	}

	public long getToUserIdx() {
		return toUserIdx;
	}

	public void setFromUserIdx(long fromUserIdx) {
		this.fromUserIdx = fromUserIdx;
	}

	public long getFromUserIdx() {
		return fromUserIdx;
	}

	/**
	 * 获取pk消息实体
	 */
	public UserInfo2 getPkChat() {
		return mPkChat;
	}

	public void setFromHead(String head) {
		this.fromHead = head;
	}

	public void setFromUserName(String name) {
		this.fromUserName = name;
	}

	public String getFromHead() {
		return fromHead;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public long getUserIdx() {
		return userIdx;
	}

	public void setUserIdx(long userIdx) {
		this.userIdx = userIdx;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomid) {
		this.roomId = roomid;
	}

	/**
	 * 默认构造
	 *
	 */
	public ChatMessage() {

	}

	public void setFromGuard(int fromGuard) {
		this.fromGuard = fromGuard;
	}

	public int getFromGuard() {
		return fromGuard;
	}

	public void setRedId(int redId) {
		this.redId = redId;
	}

	public int getRedId() {
		return redId;
	}

	/**
	 * 构造
	 */
	public ChatMessage(int type) {
		this.type = type;
	}

	/**
	 * pk消息
	 */
    public ChatMessage(UserInfo2 userInfo2) {
		mPkChat = userInfo2;
		// The argument is dereferenced, so a null user throws here. The content is the PK user's
		// name followed by a localized suffix string.
		content = mPkChat.getName() + AppHolder.getInstance().getString(StringRes.pk_chat_content_suffix);
		linkHint = AppHolder.getInstance().getString(StringRes.pk_chat_link_hint);
		// PK notices carry the CHAT_SYSTEM type; only mPkChat marks them as PK.
		type = CHAT_SYSTEM;
	}

	/**
	 * 砸蛋消息
	 */
	public ChatMessage(BreakEggChat chat) {
		breakEggChat = chat;
		fromUserIdx = chat.getUserId();
		// For egg events the content holds the nickname, not message text.
		content = chat.getNickname();
		type = BREAK_EGG;
	}

	/**
	 *  用于送礼
	 */
	public ChatMessage(GiftMessage message) {
		// The type is never set here, so it stays 0, the value of CHAT_PUBLIC.
		content = message.getContent();
		toUserIdx = message.getToIdx();
		fromUserIdx = message.getFromIdx();
		fromHead = message.getFromHead();
		fromUserName = message.getFromName();
		fromLevel = message.getFromLevel();
		fromGrandLevel = message.getFromGrandLevel();
	}


	/**
	 * 表情信息的转化
	 *
	 */
	public ChatMessage(EmojiItem emoji) {
		type = CHAT_EMOJI;
		gifType = emoji.getType();
		gifId = emoji.getEmoId();
		content = emoji.getContent();
		// One of only two sources of chatFrameId, so emoji messages can carry the Qixi bubble.
		chatFrameId = emoji.getChatframeid();
		fromUserIdx = emoji.getFidx();
		fromHead = emoji.getFhead();
		fromUserName = emoji.getFname();
		fromLevel = emoji.getFlevel();
		fromGrandLevel = emoji.getFgrade();
	}


	/**
	 * 进场消息处理
	 */
	public boolean isEnterChat() {
		return type == CHAT_ENTER;
	}

	/**
	 * 是否是打赏消息
	 */
	public boolean isRewardChat() {
		return type == CHAT_REWARD;
	}

	/**
	 * 从json字符串解析
	 */
	public ChatMessage(String json) throws JSONException {
		// new JSONObject throws JSONException when the string does not parse as a JSON object, and
		// the exception propagates to the caller.
		this(new JSONObject(json));
	}

	/**
	 * 从json对象解析
	 */
	public ChatMessage(JSONObject obj) {
		// The opt getters do not throw on a missing key: numbers fall back to 0 and optString to
		// an empty string.
		type = obj.optInt("type");
		fromUserIdx = obj.optLong("fidx");
		fromUserName = obj.optString("fname");
		fromLevel = obj.optInt("flevel");
		fromGrandLevel = obj.optInt("fgrade");
		fromHead = obj.optString("fhead");
		fromGuard = obj.optInt("fromGuard");
		toUserIdx = obj.optLong("tidx");
		content = obj.optString("content");
		// userIdx, roomId, nickname and the receiver's head and name are not read from JSON and
		// keep their defaults.
		chatFrameId = obj.optInt("chatframeid");
	}

	public int getFromGrandLevel() {
		return fromGrandLevel;
	}

	public void setFromGrandLevel(int fromGrandLevel) {
		this.fromGrandLevel = fromGrandLevel;
	}

	public int getFromLevel() {
		return fromLevel;
	}

	public void setFromLevel(int fromLevel) {
		this.fromLevel = fromLevel;
	}
}
