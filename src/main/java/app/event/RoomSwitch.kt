package app.event

import com.evleto.live.model.AnchorProfile

/**
 * Asks the room screen to switch to [anchor]. [followIdx] is the user whose message led there, or 0.
 */
class RoomSwitch(val anchor: AnchorProfile, val followIdx: Long = 0L)
