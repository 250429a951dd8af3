/*
 * Mutable mount entry that also acts as a ProfileCard, so it can be shown through that interface.
 * The animation and background paths are built from configId. The head picture and nickname come
 * from UserSession2.get(), not from the item's own userIdx, and the card's name comes from
 * nickName. Unlike the computed ones in MountDetail, bgImg and preview here are plain stored
 * strings.
 */
package com.evleto.live.model

class MountItem2 : ProfileCard {
    var pos: Int = 0
    var isUse: Boolean = false
    var userIdx: Int = 0
    var id: Int = 0
    var headid: Int = 0

    var shortIdx: Int = 0
    var goodsId: Int = 0
    var goodsNum: Int = 0
    var timeStamp = 0L
    var duration: Int = 0 //持续时间
    var useDate: String? = null     //使用日期
    var expiryDay: Int = 0     //过期时间（分钟）， 0代表永久， -1代表非固定时间
    var channel: String? = null
    var bagState: Int = 0      //背包状态 0在背包中 3已被删除 4已被赠送
    var goodsContent: String? = null      //关于坐骑的介绍

    var sourceId: Int = 0
    var configId: Int = 0      //坐骑配置id

    var goodsImg: String? = null
    var goodsName: String? = null
    var isSend: Boolean = false
    /**
     * Builds the path at call time: configId 12 gives .../MountsImg/12_svga.svga, and
     * getBackground gives .../12_textbg.png.
     */
    override fun getSvga(): String
        = "https://media.example/pic/MountsImg/${configId}_svga.svga"
    /**
     * Uses the session user's photo, not anything stored on this item.
     */
    override fun getHead(): String
        = UserSession2.get().photo

    /**
     * Returns null until nickName is set, which the nullable return type allows.
     */
    override fun getName(): String?
        = nickName

    override fun getNickname(): String
        = UserSession2.get().nickname

    override fun getBackground(): String
        = "https://media.example/pic/MountsImg/${configId}_textbg.png"

    /**
     * Returns headid, which is never null here even though the override's type allows null.
     */
    override fun getheadid(): Int? = headid

    var nickName: String? = null

    var bgImg: String? = null
    var preview: String? = null
}
