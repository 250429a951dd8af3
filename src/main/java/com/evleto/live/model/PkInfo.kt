/*
 * Holds both sides of a PK match as mutable from/to fields and derives the local view from
 * anchorId. Properties prefixed our take the from side when anchorId equals fromIdx and otherwise
 * the to side. Properties prefixed other take the from side when anchorId equals toIdx and
 * otherwise the to side.
 */
package com.evleto.live.model

open class PkInfo {
    var fromIdx: Long = 0
    var toIdx: Long = 0
    var id: Int = 0
    var fromRoomId: Long = 0
    var toRoomId: Long = 0
    var fromServerId: Int = 0
    var toServerId: Int = 0
    var countdown: Int = 0
    var fromPhoto = ""
    var fromNick = ""
    var fromPkLevel: Int = 0
    var toPhoto = ""
    var toNick = ""
    var toPkLevel: Int = 0
    var fromFlv: String? = null
    var toFlv: String? = null
    var anchorId: Long = 0

    /**
     * Example: with fromIdx=5 and toIdx=9, an anchorId of 9 gives ourId 9 and otherId 5. An
     * anchorId of 7 matches neither, so ourId and otherId both fall to the to side, giving 9.
     */
    val ourId: Long get() = if (anchorId == fromIdx) fromIdx else toIdx
    val ourRoomId: Long get() = if (anchorId == fromIdx) fromRoomId else toRoomId
    val ourServerId: Int get() = if (anchorId == fromIdx) fromServerId else toServerId
    val ourName get() = if (anchorId == fromIdx) fromNick else toNick
    val ourHead get() = if (anchorId == fromIdx) fromPhoto else toPhoto
    val otherId get() = if (anchorId == toIdx) fromIdx else toIdx
    val otherRoomId: Long get() = if (anchorId == toIdx) fromRoomId else toRoomId
    val otherServerId: Int get() = if (anchorId == toIdx) fromServerId else toServerId
    val otherName get() = if (anchorId == toIdx) fromNick else toNick
    val otherHead: String get() = if (anchorId == toIdx) fromPhoto else toPhoto
    val ourPkLevel get() = if (anchorId == fromIdx) fromPkLevel else toPkLevel
    val otherPkLevel get() = if (anchorId == toIdx) fromPkLevel else toPkLevel
    val otherFlv get() = if (anchorId == toIdx) fromFlv else toFlv
    override fun toString(): String {
        return "PkInfo(fromIdx=$fromIdx, toIdx=$toIdx, id=$id, fromRoomId=$fromRoomId, toRoomId=$toRoomId, fromServerId=$fromServerId, toServerId=$toServerId, countdown=$countdown, fromPhoto='$fromPhoto', fromNick='$fromNick', fromPkLevel=$fromPkLevel, toPhoto='$toPhoto', toNick='$toNick', toPkLevel=$toPkLevel, fromFlv=$fromFlv, toFlv=$toFlv, anchorId=$anchorId)"
    }
}
