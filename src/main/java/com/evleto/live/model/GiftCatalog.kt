/*
 * Holds the gift and tab lists and finds gifts by id through a map built lazily from giftList.
 */
package com.evleto.live.model

import java.util.HashMap
import com.evleto.live.model.GiftInfo as Gift
import com.evleto.live.model.TabCategory as GiftTab

class GiftCatalog(
    val giftList: List<Gift>,
    val tabList: List<GiftTab>
) {
    private var gitMap: HashMap<Int, Gift>? = null

    fun findGift(giftId: Int): Gift? {
        // 首次查找时按 giftId 建立索引
        val map = gitMap ?: HashMap<Int, Gift>().also { gitMap = it }
        // The map is filled only while empty, so an empty giftList makes every call rebuild it;
        // with duplicate ids the last gift wins.
        if (map.isEmpty()) {
            giftList.forEach {
                map[it.giftId] = it
            }
        }
        return map[giftId]
    }


}
