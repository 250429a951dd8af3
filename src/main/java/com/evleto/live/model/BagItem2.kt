/*
 * Mutable bag entry whose fields all start as zero, false or null, so it can be created empty and
 * filled one field at a time. giftNum is the only field that starts as an empty string instead of
 * null.
 */
package com.evleto.live.model

class BagItem2{

    var addDate:String? = null
    var bagState = 0
    var channel:String? = null
    var configId = 0
    var duration = 0
    var expiryDay = 0
    var giftType = 0
    var goodsContent:String? = null
    var goodsId = 0
    var goodsImg:String? = null
    var goodsName:String? = null
    var goodsNum = 0
    var goodsType = 0
    var id = 0
    var isSend:Boolean = false
    var isUse:Boolean = false
    var nickName:String? = null
    var pos = 0
    var shortIdx = 0
    var sourceId = 0

    var useDate:String? = null

    var userIdx = 0
    var giftNum = ""    // 礼物数量

}
