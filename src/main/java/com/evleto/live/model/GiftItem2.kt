package com.evleto.live.model

import z9.c_2

/**
 * 礼物单项json数据
 */
class GiftItem2(
    val giftId: Int,
    @c_2("tabid") val tabId: Int,
    val icon: String,
    val name: String,
    val price: Int,
    val minNum: Int,
    val maxNum: Int
)
