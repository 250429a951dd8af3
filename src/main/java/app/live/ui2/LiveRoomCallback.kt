package app.live.ui2

import com.evleto.live.model.AnchorProfile

/**
 * No member has a default body, so an implementer must supply all eleven.
 */
interface LiveRoomCallback {

    fun onGift(userId: Long, flv: String?)

    fun onUserJoined(channelId: String, userId: Long)

    fun onStart()

    fun onRoomSelected(anchor: AnchorProfile)

    fun setMuted(muted: Boolean)

    fun onRetry()

    fun showToast(flv: String, photo: String?)

    fun onFinish()

    fun refresh()

    fun stop()

    fun resumePlayback()
}
