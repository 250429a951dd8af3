/*
 * Holds one bag entry as mutable fields that default to zero, false or null, so a caller can fill
 * it one field at a time.
 */
package com.evleto.live.model

class BagItem {
    var timeStamp: Long = 0
    var isSend //是否赠送
            = false
    var id: Int = 0
    var bgImg: String? = null
    var goodsId: Int = 0
    var goodsName: String? = null
    var goodsImg: String? = null
    var goodsNum: Int = 0
    var goodsContent: String? = null
    var expiryDay: Int = 0
    var isUse //是否使用
            = false
    var useDate: String? = null
    var sourceId: Int = 0
    var configId: Int = 0
    var userIdx: Int = 0
    var pos: Int = 0
    var shortIdx: Int = 0
    var channel: String? = null
    var preview: String? = null
    var nickName: String? = null
    var duration: Int = 0
    var bagState: Int = 0
}
