/*
 * Mutable holder for a ranking page: own entry, list, page count and total price.
 */
package com.evleto.live.model

class RankData{
    var myRankData:RankUser? = null
    var rankList: MutableList<UserProfile>?=null
    var totalPage: Int=0
        /**
         * 礼物总价格
         */
    var allPrice: Long=0
}
