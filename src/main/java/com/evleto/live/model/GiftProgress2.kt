/*
 * Describes one gift's progress toward a target, and works out whether it is complete from the
 * received and summed counts.
 */
package com.evleto.live.model

class GiftProgress2(
    val indexs: Int,
    val giftId: Int,
    val name: String,
    val icon: String,
    val level: Int,
    val reachNum: Long,//目标的数量
    val receiveNum: Long,//收到的数量
    val sumNum: Long,//目标的数量
    val isReach: Int,
    val useridx: Int,
    val myname: String? = null,
    val smallpic: String? = null,
) {
    /**
     * Compares receiveNum with sumNum only: 5 received of 5 gives true, and 4 of 5 gives false.
     */
    val isComplete: Boolean
        get() = receiveNum>=sumNum
}
