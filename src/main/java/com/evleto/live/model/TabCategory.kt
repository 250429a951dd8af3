/*
 * Gson-mapped tab entry whose tabid key binds to tabId; the companion holds known tab id constants
 * from 200 to 206.
 */
package com.evleto.live.model

import com.google.gson.annotations.SerializedName

class TabCategory(
    @SerializedName("tabid")
    val tabId: Int, val tabName: String
) {

    companion object {
        // 附近
        const val NEARBY = 200

        // 热门
        const val HOT = 201

        // 美女
        const val BEAUTY = 202

        // 游戏
        const val GAME = 203

        // 新人
        const val NEW = 204

        // 关注
        const val FOLLOW = 205

        // PK
        const val PK = 206
    }

}
