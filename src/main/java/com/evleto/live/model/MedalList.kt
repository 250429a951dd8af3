/*
 * Pairs a MedalLevels value with a list of per-item medal entries.
 */
package com.evleto.live.model

import com.evleto.live.model.GiftProgress2 as UserMedalItem

class MedalList(val medal: MedalLevels, val list: List<UserMedalItem>)
