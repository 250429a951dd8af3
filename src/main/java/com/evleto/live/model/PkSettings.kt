/*
 * Holds PK options as integers; only time and accept stay fixed.
 */
package com.evleto.live.model

class PkSettings(
    val time: Int,
    var remind: Int,
    val accept: Int,
    var acceptFollow: Int,
    var acceptRecommend: Int,
    var punish: Int
)
