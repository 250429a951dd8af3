package app.live.ui2

import com.evleto.live.model.AnchorProfile

/**
 * No member has a default body, so an implementer must supply all eleven.
 */
interface LiveRoomCallback {

    fun onGift(senderId: Long, giftName: String?)

    fun onUserJoined(userName: String, amount: Long)

    fun onStart()

    fun onRoomSelected(anchor: AnchorProfile)

    fun setMuted(uid: Boolean)

    fun onRetry()

    fun showToast(message: String, target: String?)

    fun onFinish()

    fun refresh()

    fun stop()

    fun resumePlayback()
}
