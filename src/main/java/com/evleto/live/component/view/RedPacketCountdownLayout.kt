/*
 * Drop-down banner with two modes. showCountdown shows a nickname, a countdown label and the
 * remaining number. showTransfer shows a nickname and a button. transfer doubles as the mode flag,
 * because onClick acts only while it is set. Both modes slide the banner in from 80 dp above, but
 * only when it was hidden before the call.
 */
package com.evleto.live.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.StatsBinding
import app.device.DensityUtil
import app.event.RoomSwitch as MessageBody
import app.res.StringRes
import app.socket.sendMessage
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.RedPackageCountdown
import com.evleto.live.model.RedPacketTransfer

class RedPacketCountdownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Looked up on this already-inflated view rather than inflated. The !! throws if no data
     * binding is attached to it.
     */
    private val binding by lazy {
        DataBindingUtil.findBinding<StatsBinding>(this)!!
    }
    var transfer: RedPacketTransfer? = null

    fun showCountdown(countdown: RedPackageCountdown) {
        val binding = this@RedPacketCountdownLayout.binding
        // Read before visibility changes below, so the slide-in plays only on a change from hidden
        // to shown.
        val show = visibility == VISIBLE
        // Cleared so that taps on the button do nothing while a countdown is shown.
        transfer = null

        binding.startTime.setText(countdown.nickname)
        binding.endTime.setText(StringRes.countdownLabel)
        binding.systemRecommendNum.visibility = VISIBLE
        binding.hostRecommendNum.visibility = VISIBLE
        binding.hostRecommendNum.text = countdown.countdown.toString()

        binding.wheelBtn.visibility = GONE
        // A countdown of 0 or less hides the banner rather than showing a zero.
        visibility = if (countdown.countdown > 0) VISIBLE else GONE

        if (!show) {
            // Starts 80 dp above its place and overshoots down into it over 500 ms.
            translationY = -DensityUtil.dp(80f).toFloat()
            animate().translationY(0f).setInterpolator(OvershootInterpolator())
                .setDuration(500L).start()
        }
    }

    fun showTransfer(transfer: RedPacketTransfer) {
        val binding = this@RedPacketCountdownLayout.binding
        val show = visibility == VISIBLE

        // Stored for onClick, which reads the room fields from it.
        this@RedPacketCountdownLayout.transfer = transfer
        visibility = VISIBLE
        binding.endTime.setText(StringRes.transferLabel)
        binding.systemRecommendNum.visibility = GONE
        binding.hostRecommendNum.visibility = GONE
        binding.startTime.setText(transfer.nickname)
        binding.wheelBtn.visibility = VISIBLE
        // The listener is set on every call, so the button reacts only after showTransfer has run
        // at least once.
        binding.wheelBtn.setOnClickListener(this)

        if (!show) {
            translationY = -DensityUtil.dp(80f).toFloat()
            animate().translationY(0f).setInterpolator(OvershootInterpolator())
                .setDuration(500L).start()
        }
    }

    override fun onClick(v: View) {
        // The local copy lets the null check smart-cast the mutable property.
        val transfer = transfer
        if (transfer != null) {
            // Hides the banner, then sends message 3004 with an AnchorProfile filled from the
            // stored transfer's room fields.
            visibility = GONE

            sendMessage(3004, MessageBody(AnchorProfile().apply {
                val roomInfo = transfer
                roomId = roomInfo.roomId
                serverId = roomInfo.serverId
                userIdx = roomInfo.roomId
            }))
        }


    }

}
