/*
 * Carries only the id of a chosen gift.
 */
package com.evleto.live.model

class GiftSelection(val giftId:Int)
