package com.evleto.live.model

/**
 * 个人财富
 */
class CashBalance(
        val useridx: Long,//用户索引
        val gralcash: Int,//裸钻
        val updatetime: String?,
        val cash: Int,//钻石
) {
}
