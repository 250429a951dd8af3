package app.socket

import com.evleto.live.model.UserSession2

/**
 * 用户信息结构
 */
class UserInfo(buffer: PacketReader) {
    /**
     * The init block reads fields in declaration order. Each read advances the buffer, so moving
     * one read shifts every later field. Strings are read with fixed lengths 64, 128, 200, 36, 32
     * and 64.
     */
    val userIdx: Long       // 用户唯一ID
    val nickname: String //昵称
    val level: Int       // 用户等级 1
    val avatarUrl: String //头像链接
    val gender: Int       // 性别 1
    val age: Int       // 年龄 1
    val signature: String //个性签名
    val status: Int       // 用户状态 1
    val createTime: Long     // 创建时间 1
    val rank: Int       // 排行 1
    val sessionId: String     // 会话ID[36字节](需要长度)
    val expireTime: Long   // 过期时间 1
    /**
     * Double to Long truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
     */
    val balance: Long // Double转 Long  用户余额 double 1
    val vipLevel: Int     // VIP等级 1
    val roomId: Long         // 房间 ID 1
    val seatNo: Int       // 花费麦位号(0=未上麦 01=第一麦位 ...以此类推.) 1
    /**
     * Only the value 1 means muted; 0, 2 or any other int reads as false.
     */
    val isMuted: Boolean       // 是否被禁言(true=禁言 false=未禁言) 1
    val coins: Int
    val score: Int
    val giftCount: Int
    val fansCount: Int
    val followCount: Int
    val country: String //国家[32] (需要长度)
    val lastOnline: Long // 最后在线时间 1
    val category: Int     // 用户分类 1
    val updateTime: Long     // 更新时间
    val title: String //称号
    var isLoggedIn: Boolean     //是否登录 1
        private set

    /**初始化方法*/
    init {
        // 初始化用户ID
        this.userIdx = buffer.readLong()
        // 昵称
        this.nickname = buffer.readString(64)
        // 等级
        this.level = buffer.readInt()
        // 头像链接
        this.avatarUrl = buffer.readString(128)
        // 性别
        this.gender = buffer.readInt()
        // 年龄
        this.age = buffer.readInt()
        // 个性签名
        this.signature = buffer.readString(200)
        // 用户状态
        this.status = buffer.readInt()
        // 创建时间
        this.createTime = buffer.readLong()
        // 排行
        this.rank = buffer.readInt()
        // 会话ID
        this.sessionId = buffer.readString(36)
        // 过期时间
        this.expireTime = buffer.readLong()
        // 余额
        this.balance = buffer.readDouble().toLong()
        // VIP等级
        this.vipLevel = buffer.readInt()
        // 房间ID
        this.roomId = buffer.readLong()
        // 麦位号  0=未上麦 01=第一麦位 ...以此类推.
        this.seatNo = buffer.readInt()
        // 是否被禁言(true=禁言 false=未禁言)
        this.isMuted = buffer.readInt() == 1

        // These three reads still fix which bytes the following fields take.
        this.coins = buffer.readInt()
        this.score = buffer.readInt()
        this.giftCount = buffer.readInt()
        // 粉丝
        this.fansCount = buffer.readInt()
        // 关注
        this.followCount = buffer.readInt()
        // 国家
        this.country = buffer.readString(32)
        // 最后在线时间
        this.lastOnline = buffer.readLong()
        // 用户分类
        this.category = buffer.readInt()
        // 更新时间
        this.updateTime = buffer.readLong()
        // 称号
        this.title = buffer.readString(64)

        // Reads login state from UserSession2. Constructing a UserInfo also overwrites the stored
        // idx with userIdx.
        this.isLoggedIn = UserSession2.get().isLogin()

        //保存ID
        UserSession2.get().setIdx(userIdx)

    }
}
