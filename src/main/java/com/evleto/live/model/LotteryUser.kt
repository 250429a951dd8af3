/*
 * Data class pairing a lottery user's id with a head string.
 */
package com.evleto.live.model

data class LotteryUser(
    val id:Long,
    val head:String
)
