/*
 * Mutable record of one mount in a user's bag. Callers fill it field by field, since every
 * property starts at zero, false or null. The two image strings are not stored. Each read works
 * them out again from configId through ImageUrls, so configId must be set before bgImg or preview
 * is read.
 */
package com.evleto.live.model

import app.device.ImageUrls

class MountDetail {
    var pos: Int = 0           //所处坐标
    var isUse: Boolean = false         //是否正在使用
    var userIdx: Int = 0        //用户id
    var id: Int = 0        //id坐骑id

    var shortIdx: Int = 0
    var goodsId: Int = 0   //坐骑类型id
    var goodsNum: Int = 0		//数量
    var timeStamp: Long = 0		//使用时间
    var duration: Int = 0         //持续时间
    var useDate: String? = null    //使用日期  --几号几点几分几秒
    var expiryDay: Int = 0   //过期时间  --多少分钟
    var channel: String? = null
    var bagState: Int = 0       //背包状态 --0：背包中，3：被删除，4：被赠送
    var sourceId: Int = 0          //购买记录指针id
    var configId: Int = 0         //坐骑配置id

    var goodsImg: String? = null   //坐骑座驾小图
    var goodsName: String? = null
    var goodsContent: String? = null
    var isSend: Boolean = false               //是否允许赠送
    var nickName: String? = null      //使用者昵称
    var fontColor: Int = 0     //坐骑颜色（字体色）
    /**
     * Nothing is cached here, so changing configId later changes what bgImg and preview return.
     */
    val bgImg: String
        get() {
            return ImageUrls.getShortBg(configId)
        }
    val preview: String
        get() {
            return ImageUrls.getShortEnterBg(configId)
        }
}
