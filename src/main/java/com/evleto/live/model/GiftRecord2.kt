/*
 * Gift ranking row; name and picture default to empty strings.
 */
package com.evleto.live.model

class GiftRecord2(
	/**
	 * 礼物种类
	 */
	val type:Int,
	/**
	 * 排名名次
	 */
	val row:Int,
	val giftid:Int,
	val useridx:Long,
    val myname: String="",
    val smallpic: String="",
    /**
     * 礼物总价格
     */
    val num: Long
)
