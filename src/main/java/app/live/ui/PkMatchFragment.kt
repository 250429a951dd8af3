/*
 * Shows a waiting dialog for a PK match. It starts a countdown in an activity-scoped view model
 * and shows both sides when a room is known, or the local user and a placeholder otherwise. It
 * then plays a one-second entrance animation, at whose end a start card may be sent over
 * SocketManager. ServerPacket events arriving on the main thread fill in the opponent. Cancelling
 * sends a socket message, resets both view models and dismisses.
 */
package app.live.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.SimpleDraweeBinding
import app.device.DensityUtil
import app.dialog.BindingDialogFragment
import app.navigation.applyBottomInsetPaddingOffset
import app.navigation.booleanArgument
import app.navigation.loadRemoteWebp
import app.res.ColorRes
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.socket.SocketManager
import app.viewmodel.CountdownViewModel
import app.viewmodel.LiveStatusViewModel
import com.evleto.live.model.LaunchPk
import com.evleto.live.model.ServerPacket
import com.evleto.live.model.UserSession2
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * PK匹配等待弹窗
 */
class PkMatchFragment: BindingDialogFragment<SimpleDraweeBinding>() {

    /**
     * This defaults to true when the argument is absent. It is read only when the entrance
     * animation ends.
     */
    private val needLaunchPk by booleanArgument("needLaunchPk", true)
    /**
     * Both view models are activity-scoped, so the room, timer and status outlive this dialog
     * unless they are reset.
     */
    private val pkViewModel by activityViewModels<CountdownViewModel>()
    private val infoViewModel by activityViewModels<LiveStatusViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogPkMatch)

        addClickIds(ResourceIds.pkCancelButton)
        // Because this runs in onCreate, the timer starts again whenever the fragment is created,
        // including after recreation.
        pkViewModel.startTimer()
        // 收到接受PK的事件后更新对方的信息
        val observer = Observer<ServerPacket> { showAcceptedPk(it) }
        // Events are moved to the main thread with errors not delayed and a buffer of 256.
        // life(this) binds the subscription to the fragment's lifecycle rather than its view's.
        val events = EventBus2.eventsOfType(ServerPacket::class.java).observeOn(AndroidSchedulers.mainThread(), false, 256)
        events.life(this).subscribe(ObserveInlineConsumer(observer))
    }

    override fun onViewCreated(binding: SimpleDraweeBinding, savedInstanceState: Bundle?) = binding.run {
        rootLayout.applyBottomInsetPaddingOffset()
        val room = pkViewModel.room

        if (room != null) {
            pictureView.setImageURI(room.fromHead)
            secondText.text = room.fromName

            secondImage.setImageURI(room.toHead)
            actionButton.setText(StringRes.pkMatchAction)
            thirdText.text = room.toName
            firstText.setText(StringRes.pkMatchTargetHint)
        }

        if (room == null) {
            pictureView.setImageURI(UserSession2.get().photo)
            secondText.text = UserSession2.get().nickname
            thirdText.setText(StringRes.pkMatchOpponentPlaceholder)
            thirdText.setTextColor(resources.getColor(ColorRes.pkOpponentPlaceholder))
            firstText.setText(StringRes.pkMatchRandomHint)
        }

        pkViewModel.remainingSeconds.observe(viewLifecycleOwner) {
            countdownText.text = Html.fromHtml(getString(StringRes.pkMatchCountdown, it))
        }

        startMatchingAnimation()
    }

    override fun onClick(v: View) = when (v.id) {
        ResourceIds.pkCancelButton -> {
            val room = pkViewModel.room
            // Without a room, the local user's idx is sent as the first id and 0 as the second.
            SocketManager.sendMessage(2, room?.fromId ?: UserSession2.get().idx, room?.toId ?: 0L)
            infoViewModel.reset()
            pkViewModel.reset()
            onDismissDialog()
        }

        else -> {}
    }

    /**
     * The opponent is whichever side of the packet is not the local user. If fromId equals the
     * local idx, the to fields are shown; otherwise the from fields are. firstImage, where
     * pk_matching.webp may have been loaded, is then hidden.
     */
    fun showAcceptedPk(acceptPk: ServerPacket) = binding.run {
        // 显示对方的头像和昵称
        if (acceptPk.fromId == UserSession2.get().idx) {
            secondImage.setImageURI(acceptPk.toHead)
            thirdText.setText(acceptPk.toName)
        } else {
            secondImage.setImageURI(acceptPk.fromHead)
            thirdText.setText(acceptPk.fromName)
        }
        thirdText.setTextColor(resources.getColor(ColorRes.pkOpponentName))
        firstImage.visibility = View.GONE
    }

    private fun startMatchingAnimation(): Unit = binding.run {
        val animation = AnimatorSet().apply {
            // The badge grows to twice its size and shrinks back. The outer set gives it the same
            // 1000 ms duration and interpolator as the slide.
            playTogether(ObjectAnimator.ofFloat(badgeIcon, "scaleX", 1f, 2f, 1f), ObjectAnimator.ofFloat(badgeIcon, "scaleY", 1f, 2f, 1f))
        }
        val moveUp = DensityUtil.dp2px(200f).toFloat()
        val moveLeft = DensityUtil.dp2px(22f).toFloat()
        // This moves the avatars' inner margins from 200dp to 22dp, which is 400px to 44px at
        // density 2. The anticipate-overshoot interpolator first pushes the value past 200dp and
        // dips below 22dp before settling.
        val valueAnimator = ValueAnimator.ofFloat(moveUp * 1.0f, moveLeft * 1.0f).apply {addUpdateListener { applyAnimationFrame(binding, this) }}

        AnimatorSet().apply {
            playTogether(animation, valueAnimator)
            duration = 1000
            interpolator = AnticipateOvershootInterpolator()

            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The room is read again here, so a room that was set during the animation
                    // decides both the image load and the report.
                    val pkInfo = pkViewModel.room

                    if (pkInfo == null) {
                        loadRemoteWebp(firstImage, "pk_matching.webp")
                    }
                    if (needLaunchPk) {
                        reportPkStart(pkInfo)
                    }
                }
            })
            start()
        }
    }

    /**
     * With a room, its fields are copied into the card. Without one, the card carries the local
     * user's identity, a fromPkLevel of 1, and zero or empty values for the other side.
     */
    private fun reportPkStart(pkInfo: LaunchPk?) {
        if (pkInfo != null) {
            SocketManager.sendPrivateCard(
                fromId = pkInfo.fromId,
                from = pkInfo.fromHead,
                fromName = pkInfo.fromName,
                fromPkLevel = pkInfo.fromPkLevel,
                status = 1,
                toId = pkInfo.toId,
                toPhoto = pkInfo.toHead,
                toName = pkInfo.toName,
                toPkLevel = pkInfo.toPkLevel,
                from_pk = 0
            )
        } else {
            SocketManager.sendPrivateCard(
                fromId = UserSession2.get().idx,
                from = UserSession2.get().photo,
                fromName = UserSession2.get().nickname,
                status = 1,
                fromPkLevel = 1,

                toId = 0,
                toPhoto = "",
                toName = "",
                toPkLevel = 0,
                from_pk = 0
            )
        }
    }

    /**
     * The same value becomes pictureView's end margin and secondImage's start margin, so the two
     * views move by matching amounts.
     */
    private fun applyAnimationFrame(binding: SimpleDraweeBinding, animator: ValueAnimator) = binding.run {
        val value = animator.animatedValue as Float
        val layoutParams = pictureView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = value.toInt()
        pictureView.layoutParams = layoutParams

        val layoutParams2 = secondImage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.marginStart = value.toInt()
        secondImage.layoutParams = layoutParams2
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
        @JvmStatic
        fun newInstance(needLaunch: Boolean) = FACTORY.newInstance(needLaunch)
    }

    class Factory {
        /**
         * Only needLaunchPk goes into the arguments. Room data comes from the shared view model.
         */
        fun newInstance(needLaunchPk: Boolean): PkMatchFragment {
            val fragment = PkMatchFragment()
            fragment.arguments = Bundle().apply { putBoolean("needLaunchPk", needLaunchPk) }
            return fragment
        }
    }
}
