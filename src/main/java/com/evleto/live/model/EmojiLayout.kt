/*
 * Immutable record that pairs an emoji token and its name with a view width and coordinates.
 */
package com.evleto.live.model

class EmojiLayout(
        val emoji:String,   // #爱你#
        val name:String,    // 爱你

        val viewWidth:Int,

        val x: Int,
        val y: Int,
)
