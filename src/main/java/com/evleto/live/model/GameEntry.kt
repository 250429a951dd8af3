/*
 * Holds one game entry as a data class whose toString prints the label Game instead of the class
 * name.
 */
package com.evleto.live.model

data class GameEntry(
    val id: Int,
    val title: String,
    val imgUrl: String,
    val linkUrl: String,
    val isBsGame: Boolean = false
) {
    override fun toString(): String {
        return "Game(id=$id, title=$title, imgUrl=$imgUrl, linkUrl=$linkUrl, isBsGame=$isBsGame)"
    }
}
