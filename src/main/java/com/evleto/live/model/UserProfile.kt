package com.evleto.live.model

/**
 * Mutable holder for a user's profile and rank fields; every field starts at zero or null, and
 * birthday cannot be reassigned.
 */
class UserProfile {
    var useridx: Long = 0
    var sumprice: Long = 0
    var anchorlevel: Int = 0
    var grade: Int = 0
    var level: Int = 0
    var myname: String? = null
    var gender: Int = 0
    var smallpic: String? = null
    var isFollow: Int = 0
    var rankChange: Int = 0
    var pos: Int = 0
    var isOnline: Int = 0
    val birthday: String? = null
}
