/*
 * Mutable ranking entry holding a picture, a name and a summed price.
 */
package com.evleto.live.model

class RankUser {
    var smallpic: String? = null
    var myname: String? = null
    var sumprice: Long = 0
}
