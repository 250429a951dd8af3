/*
 * Pairs an integer id with a title string.
 */
package com.evleto.live.model

class IdTitle(
    val ids:Int,
    val title:String
)
