package com.evleto.live.model

import com.google.gson.annotations.SerializedName

/**
 * 礼物单项json数据
 */
class GiftItem2(
    val giftId: Int,
    @SerializedName("tabid") val tabId: Int,
    val icon: String,
    val name: String,
    val price: Int,
    val minNum: Int,
    val maxNum: Int
)
