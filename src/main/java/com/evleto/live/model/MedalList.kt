package com.evleto.live.model

/**
 * Pairs the medal level counts with a list of medal items.
 */
class MedalList(val medal: MedalLevels, val list: List<UserMedalItem>)
