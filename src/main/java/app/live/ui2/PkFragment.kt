/*
 * Draws the PK battle overlay of a live room from the activity-scoped PkViewModel: it redraws
 * avatars, incomes, the progress bar, the punishment badge and the result animations whenever the
 * current PK state or the punishment list changes. The PK state is routed by subtype: PkStart
 * binds both teams and plays the enter animation, PkEffectInfo moves the bar and may play the
 * one-time win or draw result, and PkInvite resets the bar to the middle. The public methods
 * updateProgress, bindPkRank, showMvp and updateCountDown return the binding and read the same
 * switchLiveData value; updateProgress and bindPkRank do nothing while it is empty. Each animation
 * is kept in its own field so that starting it again cancels the previous run, and onDestroyView
 * cancels all four.
 */
package app.live.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.evleto.live.model.AnchorProfile
import com.evleto.live.model.CountdownInfo2
import com.evleto.live.model.IdTitle
import com.evleto.live.model.PkEffectInfo
import com.evleto.live.model.PkInfo
import com.evleto.live.model.PkInvite
import com.evleto.live.model.PkMvp
import com.evleto.live.model.PkRankInfo
import com.evleto.live.model.PkStart
import com.evleto.live.model.UserDetail
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.config.EventBus2
import app.config.FollowRepository
import app.config.ObserveInlineConsumer
import app.databinding.LiveRoomPkBindingBase
import app.device.DensityUtil
import app.device.TimeUtils
import app.device.ToastUtils
import app.display.DisplayInfo
import app.error.ErrorHandler
import app.live.ui.MessageDialogFragment
import app.live.ui.PkContinueFragment
import app.live.ui.PkRecordFragment
import app.live.ui.TurntableFragment
import app.live.ui.UserProfileFragment
import app.event.RoomSwitch as ProfileMessage
import app.navigation.addStatusBarTopMargin
import app.navigation.dpToPxInt
import app.navigation.findFragmentByClass
import app.navigation.loadRemoteWebp
import app.res.R
import app.rx.bindLifecycle
import app.socket.SocketManager
import app.socket.sendMessage
import app.ui.base.BaseBindingFragment
import app.viewmodel.PkViewModel
import app.viewmodel.RoomViewModel
import live.http.HttpWrapper

class PkFragment : BaseBindingFragment<LiveRoomPkBindingBase>() {
    /**
     * Last percentage applied to our side of the bar. It starts at 0, so the first update animates
     * from the left edge. Equal values skip the animation.
     */
    private var progress = 0
    private var progressAnimator: Animator? = null
    private var enterAnimator: Animator? = null
    private var resultAnimator: Animator? = null
    private var mvpAnimator: Animator? = null
    /**
     * Stays null until a result animation has played. It is only ever assigned a value, so a later
     * PkEffectInfo never replays the result for this fragment instance.
     */
    private var lastWinIdx: Long? = null

    /**
     * Both view models are scoped to the activity, so other screens in the room feed and share the
     * same PK and room state.
     */
    private val pkViewModel by activityViewModels<PkViewModel>()
    private val userViewModel by activityViewModels<RoomViewModel>()

    /**
     * Runs with the binding as receiver, so the view names and `this` inside the observers below
     * refer to the binding, not the fragment.
     */
    override fun LiveRoomPkBindingBase.onBindingCreated(savedInstanceState: Bundle?) {

        // 添加状态栏margin
        progressBar.addStatusBarTopMargin()

        loadRemoteWebp(ivLight, "star.webp")

        // 自己是用户端还是主播端
        anchorActions.setVisibility(if (userViewModel.isSpeakerEnabled) View.VISIBLE else View.GONE)
        tvPunish.setVisibility(if (userViewModel.isSpeakerEnabled) View.VISIBLE else View.GONE)

        // Every PK state change passes through here. Data for the other side (name, avatar, follow
        // state) is applied for every subtype, and subtype-specific work comes first.
        pkViewModel.switchLiveData.observe(viewLifecycleOwner) { pkInfo ->

            if (0L == pkInfo.anchorId) {
                // An anchorId of 0 is only reported to Bugly as a caught exception. Rendering goes
                // on with the data as received.
                CrashReport.postCatchedException(Throwable("anchorId==0 $this"))
            }

            when (pkInfo) {
                is PkEffectInfo -> {
                    // PK进度更新
                    updateProgress(pkInfo.fromIncome, pkInfo.toIncome)

                    onWinIdxChanged(this, pkInfo)
                }

                is PkStart -> {
                    // PK进度更新
                    updateProgress(pkInfo.fromIncome, pkInfo.toIncome)
                    bindOurTeam(this, pkInfo)
                }

                is PkInvite -> {
                    tvPunish.setText(R.string.pk_inviting)

                    // PK进度更新
                    updateProgress(0, 0)
                }
            }

            // The badge is derived again on every PK update because punishType lives on PkStart or
            // PkEffectInfo. Here switchLiveData.value is the pkInfo that was just delivered.
            val punishTypes = pkViewModel.punishListLiveData.value
            bindPunishBadge(this, pkViewModel.switchLiveData.value, punishTypes)

            // The follow button is only ever hidden here. A PK against someone not yet followed
            // leaves it as the layout set it.
            if (FollowRepository.getInstance().isFollowing(pkInfo.otherId)) {
                btnFollow.setVisibility(View.GONE)
            }
            // 对方头像
            tvOtherAnchorName.setText(pkInfo.otherName)
            ivOtherAnchorHead.setAvatar(pkInfo.otherHead, 20)
        }

        // The punishment list and the PK state can arrive in either order. Both observers call
        // bindPunishBadge with the latest of each, so the badge ends up the same either way.
        pkViewModel.punishListLiveData.observe(viewLifecycleOwner) {
            val pkInfo = pkViewModel.switchLiveData.value
            bindPunishBadge(this, pkInfo, it)
        }
    }

    /**
     * Acts only on the first PkEffectInfo. It cancels any running result animation, plays the draw
     * animation when winIdx is 0 and otherwise plays the win/lose animation for that id, then
     * records winIdx so later calls return at once.
     */
    private fun onWinIdxChanged(binding: LiveRoomPkBindingBase, pkInfo: PkEffectInfo) {
        if (lastWinIdx != null) return

        cancelAnimators(resultAnimator)

        val winIdx = pkInfo.winIdx
        if (winIdx == 0L) {
            startPkDrawnAnim(binding)
        } else {
            startPkWinAnim(binding, winIdx)
        }

        lastWinIdx = winIdx
    }

    /**
     * Every action needs the current PkInfo, so clicks are ignored until one has arrived. The ids
     * handled here are the ones registered in onCreate through addClickIds.
     */
    override fun onClick(v: View) {
        val pkInfo: PkInfo? = pkViewModel.switchLiveData.value
        if (pkInfo == null) return

        val id = v.id
        if (id == R.id.iv_turntable) {
            val dialog = TurntableFragment()
            val fragmentManager = childFragmentManager
            dialog.showDialogInternal(fragmentManager)
        } else if (id == R.id.our_record) {
            // 我方明细
            openPkDetail(pkInfo.ourId, pkInfo.id)
        } else if (id == R.id.other_record) {
            // 对方明细
            openPkDetail(pkInfo.otherId, pkInfo.id)
        } else if (id == R.id.other_anchor) {
            // 主播进个人页, 用户进房间
            if (userViewModel.isSpeakerEnabled) {
                // The anchor opens the other side's profile dialog. A viewer instead sends message
                // 3004 carrying an AnchorProfile built from the other side's room, server, id,
                // avatar and name, with pking set to true.
                val otherId = pkInfo.otherId
                UserProfileFragment.newInstanceWithIndex(otherId)
                    .showDialog(childFragmentManager)
            } else {
                val anchorProfileInfo = AnchorProfile()
                anchorProfileInfo.roomId = pkInfo.otherRoomId
                anchorProfileInfo.serverId = pkInfo.otherServerId
                anchorProfileInfo.userIdx = pkInfo.otherId
                anchorProfileInfo.bigPic = pkInfo.otherHead
                anchorProfileInfo.anchorName = pkInfo.otherName
                anchorProfileInfo.pking = true
                sendMessage(3004, ProfileMessage(anchorProfileInfo))
            }
        } else if (id == R.id.btn_follow) {
            // 关注
            HttpWrapper.setFollowing(pkInfo.otherId, 1).bindLifecycle(this).subscribe({
                binding.btnFollow.setVisibility(View.GONE)
                ToastUtils.showToast(getString(R.string.follow))
            }) {
                ErrorHandler.handleError(it, getString(R.string.follow))
            }
        } else if (id == R.id.btn_switch_pk) {
            // 切换PK

            val switchDialog = MessageDialogFragment.createWithButtons(getString(R.string.pk_switch_confirm))
            // Only the positive button sends the switch command. Any other result dismisses
            // without effect.
            switchDialog.setOnResultListener {
                if (it == DialogInterface.BUTTON_POSITIVE) {
                    sendPkSwitch()
                }
            }
            val fragmentManager = childFragmentManager
            switchDialog.showDialogInternal(fragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the window background of the whole activity, not just this view.
        activity?.window?.setBackgroundDrawableResource(R.drawable.pk_window_bg)
        setContentView(R.layout.fragment_pk)
        addClickIds(
            R.id.iv_turntable, R.id.other_anchor, R.id.btn_follow, R.id.our_record, R.id.other_record, R.id.btn_switch_pk
        )

        // UserDetail events from EventBus2 open a PkContinueFragment holding that user. They are
        // delivered on the main thread with a buffer of 256 and stop with this fragment's
        // lifecycle.
        val observer = Observer<UserDetail> {
            val pkContinueFragment = PkContinueFragment()
            pkContinueFragment.pkContinue = it
            pkContinueFragment.showDialog(childFragmentManager)
        }
        EventBus2.eventsOfType<UserDetail>(UserDetail::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .bindLifecycle(this)
            .subscribe(ObserveInlineConsumer(observer))
    }

    /**
     * Called on each PkStart, so every start refills both team cards and replays the enter
     * animation from scratch.
     */
    private fun bindOurTeam(binding: LiveRoomPkBindingBase, pkInfo: PkStart) {
        // 我方的头像、名称、ID
        binding.ivOurHead.setAvatar(pkInfo.ourHead, 50)
        binding.tvOurName.setText(pkInfo.ourName)
        binding.tvOurId.setText(getString(R.string.pk_user_id, pkInfo.ourId))

        // 对方的头像、名称、ID
        binding.ivOtherHead.setAvatar(pkInfo.otherHead, 50)
        binding.tvOtherName.setText(pkInfo.otherName)
        binding.tvOtherId.setText(getString(R.string.pk_user_id, pkInfo.otherId))

        startEnterAnim(binding)
    }

    private fun bindPunishBadge(
        binding: LiveRoomPkBindingBase,
        pkInfo: PkInfo?,
        punishTypes: List<IdTitle>?
    ) {
        // 惩罚时显示措施
        val punishType =
            if (pkInfo is PkStart) pkInfo.punishType else if (pkInfo is PkEffectInfo) pkInfo.punishType else -1

        if (-1 != punishType) {
            // Looks the type up by ids in the server list, for example type 2 with an entry
            // {ids=2} shows that entry's title. A missing list or no match gives a null title,
            // which hides the badge.
            val title = punishTypes?.firstOrNull { it.ids == punishType }?.title
            // -0x1 is 0xFFFFFFFF, opaque white. Disabling the view keeps it from acting as a
            // button while it shows a punishment.
            binding.tvPunish.setTextColor(-0x1)
            binding.tvPunish.isEnabled = false
            binding.tvPunish.setText(title)
            binding.tvPunish.setVisibility(if (!title.isNullOrBlank()) View.VISIBLE else View.GONE)
        } else {
            // Only visibility is restored. Text, color and enabled state keep whatever an earlier
            // punishment or the PkInvite branch set.
            binding.tvPunish.setVisibility(if (userViewModel.isSpeakerEnabled) View.VISIBLE else View.GONE)
        }
    }

    private fun openPkDetail(userIdx: Long, pkId: Int) {
        val dialog = PkRecordFragment()
        val bundle = Bundle()
        // PkRecordFragment reads the record owner and the PK from these two argument keys.
        bundle.putInt("pkId", pkId)
        bundle.putLong("userIdx", userIdx)
        dialog.setArguments(bundle)
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Plays in sequence. The two team cards slide in from 224dp to each side, overshoot the centre
     * by 150px, swing back 20px and settle at 0 over 1200ms. After a 500ms pause they slide back
     * out to 224dp in 300ms, so the full run lasts 2000ms.
     */
    private fun startEnterAnim(binding: LiveRoomPkBindingBase) {
        cancelAnimators(enterAnimator)

        // 左右会合
        val anim1 = ValueAnimator.ofFloat(
            DensityUtil.dpToPx(224f).toFloat(),
            -150f,
            20f,
            0f
        )
        anim1.duration = 1200
        anim1.interpolator = DecelerateInterpolator()
        anim1.addUpdateListener {
            val value = it.getAnimatedValue() as Float
            // Our card gets the negated value, so the two cards move as mirror images about the
            // centre.
            binding.layoutOur.setTranslationX(-value)
            binding.layoutOther.setTranslationX(value)
        }
        // 左右分开, 淡出VS
        val anim2 = ValueAnimator.ofFloat(0f, DensityUtil.dpToPx(224f).toFloat())
        anim2.setDuration(300)
        anim2.setStartDelay(500)
        anim2.interpolator = AccelerateInterpolator()
        anim2.addUpdateListener {
            val value = it.getAnimatedValue() as Float
            binding.layoutOur.setTranslationX(-value)
            binding.layoutOther.setTranslationX(value)
        }
        anim2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The VS image is hidden as soon as the cards start to separate.
                binding.sdVsAnim.setVisibility(View.GONE)
            }
        })

        loadRemoteWebp(binding.sdVsAnim, "vs.webp")

        val mInAnimSet = AnimatorSet()
        mInAnimSet.playSequentially(anim1, anim2)
        mInAnimSet.start()

        enterAnimator = mInAnimSet
    }

    /**
     * Shows the MVP card, then hides it after a scale-in of 500ms and a 1000ms bounce. A crown
     * icon is added to rankContainer and anchored to the rank-1 avatar of the MVP's side.
     */
    fun showMvp(pkMvp: PkMvp): LiveRoomPkBindingBase {
        val binding = binding
        cancelAnimators(mvpAnimator)

        // 添加mvp
        val mvp = ImageView(context)
        mvp.setImageResource(R.drawable.ic_pk_mvp)
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.bottomMargin = DensityUtil.dpToPx(23f)

        val pkInfo = pkViewModel.switchLiveData.value
        // The side is picked by comparing the MVP's anchor with our id. A missing pkInfo falls
        // through to the other side. The icon is only constrained when the MVP is the user that
        // bindPkRank tagged as rank 1 there.
        if (pkInfo != null && pkMvp.anchorId == pkInfo.ourId) {
            val tag = binding.ivOurRank1.getTag()
            if (tag is Long && pkMvp.userId == tag) {
                params.bottomToBottom = R.id.iv_our_rank1
                params.leftToLeft = R.id.iv_our_rank1
                params.rightToRight = R.id.iv_our_rank1
            }
        } else {
            val tag = binding.ivOtherRank1.getTag()
            if (tag is Long && pkMvp.userId == tag) {
                params.bottomToBottom = R.id.iv_other_rank1
                params.leftToLeft = R.id.iv_other_rank1
                params.rightToRight = R.id.iv_other_rank1
            }
        }

        mvp.setLayoutParams(params)
        binding.rankContainer.addView(mvp)

        // 显示头像和名称
        binding.ivMvpHead.setAvatar(pkMvp.userHead, 61)
        binding.tvMvpName.setText(pkMvp.userName)
        binding.mvpLayout.setVisibility(View.VISIBLE)

        // The card grows from 0.2 to full size with an overshoot, then the jump animation below
        // moves it down 10dp and back twice. The MVP layout is hidden when the jump ends.
        val scaleAnim = ValueAnimator.ofFloat(0.2f, 1f)
        scaleAnim.setDuration(500)
        scaleAnim.interpolator = OvershootInterpolator()
        scaleAnim.addUpdateListener { animator ->
            val value = animator.getAnimatedValue() as Float
            binding.mvpCard.setScaleX(value)
            binding.mvpCard.setScaleY(value)
        }

        val jumpedDist = DensityUtil.dpToPx(10f).toFloat()
        val jumpAnim = ObjectAnimator.ofFloat(
            binding.mvpCard, "translationY",
            0f, jumpedDist, 0f, jumpedDist, 0f
        )
        jumpAnim.setDuration(1000)
        jumpAnim.interpolator = LinearInterpolator()
        jumpAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.mvpLayout.setVisibility(View.GONE)
            }
        })

        val mInAnimSet = AnimatorSet()
        mInAnimSet.playSequentially(scaleAnim, jumpAnim)
        mInAnimSet.start()
        mvpAnimator = mInAnimSet

        loadRemoteWebp(binding.sdMvpAnim, "pk_mvp.webp")
        return binding
    }

    // PK进度更新
    fun updateProgress(fromIncome: Long, toIncome: Long): LiveRoomPkBindingBase {
        val binding = binding

        // PK进度更新
        val pkInfo: PkInfo? = pkViewModel.switchLiveData.value
        if (null != pkInfo) {
            var ourProgress: Int

            // Both incomes at zero would divide 0 by 0, so the bar is set to the 50/50 midpoint
            // instead.
            if (fromIncome == 0L && toIncome == 0L) {
                binding.tvOurIncome.setText("0")
                binding.tvOtherIncome.setText("0")
                ourProgress = 50
            } else {
                val ourIncome: Long
                val otherIncome: Long
                // Our side is found by comparing fromIdx with the PK's anchorId. When they match,
                // the from income is ours; otherwise the two incomes swap places.
                if (pkInfo.fromIdx == pkInfo.anchorId) {
                    binding.tvOurIncome.setText(fromIncome.toString())
                    binding.tvOtherIncome.setText(toIncome.toString())

                    ourIncome = fromIncome
                    otherIncome = toIncome
                } else {
                    binding.tvOurIncome.setText(toIncome.toString())
                    binding.tvOtherIncome.setText(fromIncome.toString())

                    ourIncome = toIncome
                    otherIncome = fromIncome
                }
                ourProgress = (ourIncome * 100f / (otherIncome + ourIncome)).toInt()
            }
            // Clamped to 5..95 so that neither side ever disappears. For example, 0 against 100
            // computes 0 and is shown as 5.
            ourProgress = ourProgress.coerceAtLeast(5).coerceAtMost(95)
            // 避免不必要的动画
            if (progress != ourProgress) {
                // A cancelled run stops where it is. The new run starts from the previous target
                // in progress, not from the point where the cancelled run stopped.
                cancelAnimators(progressAnimator)
                val anim = ValueAnimator.ofFloat(
                    progress.toFloat(),
                    ourProgress.toFloat()
                )
                anim.setDuration(200)
                anim.addUpdateListener { animation ->
                    val v = animation.getAnimatedValue() as Float
                    val xTransDist: Int = DisplayInfo.screenWidth()
                    // Centres the 49dp light on the bar's boundary. For example, on a 1080px
                    // screen at 75, it moves to 810px minus half of 49dp.
                    val startPos = (v / 100 * xTransDist - DensityUtil.dpToPx(49f) / 2)
                    binding.ivLight.setTranslationX(startPos)
                    binding.progressBar.setProgress(v)
                }
                anim.start()
                progressAnimator = anim

                // Recorded as soon as the animation starts, so a repeat of the same value during
                // the 200ms run is skipped.
                progress = ourProgress
            }
        }
        return binding
    }

    // 头像展示
    fun bindPkRank(pkRank: PkRankInfo): LiveRoomPkBindingBase {
        val binding = binding
        val pkInfo: PkInfo? = pkViewModel.switchLiveData.value
        if (null != pkInfo) {
            pkRank.setFromId(pkInfo.fromIdx)
            pkRank.setAnchorId(userViewModel.getSelfUserIdx())

            binding.ivOurRank1.setTag(pkRank.getOurId(0))
            binding.ivOurRank1.setAvatar(pkRank.getOurHead(0), 30)
            binding.ivOurRank2.setAvatar(pkRank.getOurHead(1), 30)
            binding.ivOurRank3.setAvatar(pkRank.getOurHead(2), 30)

            binding.ivOtherRank1.setTag(pkRank.getOtherId(0))
            binding.ivOtherRank1.setAvatar(pkRank.getOtherHead(0), 30)
            binding.ivOtherRank2.setAvatar(pkRank.getOtherHead(1), 30)
            binding.ivOtherRank3.setAvatar(pkRank.getOtherHead(2), 30)
        }
        return binding
    }

    /**
     * Null and idle animators are skipped, so fields that were never started can be passed in
     * directly.
     */
    private fun cancelAnimators(vararg animators: Animator?) {
        for (animator in animators) {
            if (animator != null && animator.isRunning()) {
                animator.cancel()
            }
        }
    }

    // 切换PK
    private fun sendPkSwitch() {
        val pkInfo: PkInfo? = pkViewModel.switchLiveData.value
        if (pkInfo == null) return

        // Sends command 4 with both room ids from the current PK. Nothing happens if no PK is set.
        SocketManager.sendCommand(
            4,
            pkInfo.fromRoomId,
            pkInfo.toRoomId
        )
    }

    /**
     * Both result images start offset toward the centre by (screenWidth/2 - 70dp)/2. For example,
     * 1080px with 70dp at 210px gives 165px. They scale from 0.2 to 1.6 in 500ms, then after a
     * 500ms pause shrink to 1 while sliding back to 0.
     */
    private fun startPkWinAnim(binding: LiveRoomPkBindingBase, winIdx: Long) {
        // 双方结果图先偏向中间，再回到原位
        binding.ivOurResult.setTranslationX((DisplayInfo.screenWidth() / 2 - dpToPxInt(70)) / 2f)
        binding.ivOtherResult.setTranslationX(-(DisplayInfo.screenWidth() / 2 - dpToPxInt(70)) / 2f)

        val anchorIdx = userViewModel.getSelfUserIdx()
        // Winning is decided by comparing winIdx with our own user index. Any other id shows us as
        // the loser.
        if (winIdx == anchorIdx) {
            binding.ivOurResult.setImageResource(R.drawable.ic_pk_win)
            binding.ivOtherResult.setImageResource(R.drawable.ic_pk_lose)
        } else {
            binding.ivOurResult.setImageResource(R.drawable.ic_pk_lose)
            binding.ivOtherResult.setImageResource(R.drawable.ic_pk_win)
        }

        val anim = ValueAnimator.ofFloat(0.2f, 1.6f)
        anim.setDuration(500)
        anim.interpolator = OvershootInterpolator()
        anim.addUpdateListener { animator ->
            val value = animator.getAnimatedValue() as Float
            binding.ivOurResult.setScaleX(value)
            binding.ivOurResult.setScaleY(value)
            binding.ivOtherResult.setScaleX(value)
            binding.ivOtherResult.setScaleY(value)
        }
        val anim2 = ValueAnimator.ofFloat(1.6f, 1f)
        // 第一个动画结束后, 0.5秒后再缩小
        anim2.setStartDelay(500)
        anim2.setDuration(500)
        anim2.addUpdateListener { animator ->
            val scale = animator.getAnimatedValue() as Float
            binding.ivOurResult.setScaleX(scale)
            binding.ivOurResult.setScaleY(scale)
            binding.ivOtherResult.setScaleX(scale)
            binding.ivOtherResult.setScaleY(scale)
        }
        anim2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // When the shrink starts, the losing side's image is hidden, so only the winner's
                // badge returns to its place.
                if (winIdx == anchorIdx) {
                    binding.ivOtherResult.setVisibility(View.GONE)
                } else {
                    binding.ivOurResult.setVisibility(View.GONE)
                }

                binding.ivOurResult.animate().translationX(0f).setDuration(500).start()
                binding.ivOurResult.animate().translationY(0f).setDuration(500).start()
                binding.ivOtherResult.animate().translationX(0f).setDuration(500).start()
                binding.ivOtherResult.animate().translationY(0f).setDuration(500).start()
            }
        })

        val mInAnimSet = AnimatorSet()
        mInAnimSet.playSequentially(anim, anim2)
        mInAnimSet.start()

        resultAnimator = mInAnimSet
    }

    /**
     * The same grow, pause and shrink timing as the win animation, for a single draw image. The
     * image is made visible first, and its vertical offset returns to 0 while it shrinks.
     */
    private fun startPkDrawnAnim(binding: LiveRoomPkBindingBase) {
        binding.ivPkDraw.setVisibility(View.VISIBLE)

        val anim = ValueAnimator.ofFloat(0.2f, 1.6f)
        anim.setDuration(500)
        anim.interpolator = OvershootInterpolator()
        anim.addUpdateListener { animator ->
            val value = animator.getAnimatedValue() as Float
            binding.ivPkDraw.setScaleX(value)
            binding.ivPkDraw.setScaleY(value)
        }
        val anim2 = ValueAnimator.ofFloat(1.6f, 1f)
        // 第一个动画结束后, 0.5秒后再缩小
        anim2.setStartDelay(500)
        anim2.setDuration(500)
        anim2.addUpdateListener { animator ->
            val scale = animator.getAnimatedValue() as Float
            binding.ivPkDraw.setScaleX(scale)
            binding.ivPkDraw.setScaleY(scale)
        }
        anim2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.ivPkDraw.animate().translationY(0f).setDuration(500).start()
            }
        })

        val mInAnimSet = AnimatorSet()
        mInAnimSet.playSequentially(anim, anim2)
        mInAnimSet.start()

        resultAnimator = mInAnimSet
    }

    /**
     * The countdown type chooses the text. Type 3 shows the waiting text, 4 the bare match time
     * with an icon, 5 the punishment text and 6 the continue text. Any other type only clears the
     * icon and keeps the old text.
     */
    fun updateCountDown(pkCountDown: CountdownInfo2): LiveRoomPkBindingBase {
        val binding = binding

        // 倒计时
        val countdown = pkCountDown.countDown
        val type = pkCountDown.type
        // A resource id of 0 removes the left drawable, so the icon is only shown for type 4.
        var icon = 0
        if (type == 4) {
            icon = R.drawable.ic_pk_countdown
        }
        binding.tvCountdown.setCompoundDrawablesWithIntrinsicBounds(
            icon,
            0, 0, 0
        )
        when (type) {
            3 -> binding.tvCountdown.setText(
                getString(
                    R.string.pk_wait_countdown,
                    TimeUtils.formatDurationWithHours(countdown.toLong(), false)
                )
            )

            4 -> {
                // The large digits appear once the match countdown is at 30 or below. They are
                // hidden again only by type 5 or 6.
                if (countdown <= 30) {
                    binding.countdownNum.setVisibility(View.VISIBLE)
                    binding.countdownNum.setNum(countdown)
                }

                binding.tvCountdown.setText(
                    TimeUtils.formatDurationWithHours(
                        countdown.toLong(),
                        false
                    )
                )
            }

            5 -> {
                binding.countdownNum.setVisibility(View.GONE)
                binding.tvCountdown.setText(
                    getString(
                        R.string.pk_punish_countdown,
                        TimeUtils.formatDurationWithHours(countdown.toLong(), false)
                    )
                )
            }

            6 -> {
                binding.countdownNum.setVisibility(View.GONE)
                binding.tvCountdown.setText(
                    getString(
                        R.string.pk_continue_countdown,
                        TimeUtils.formatDurationWithHours(countdown.toLong(), false)
                    )
                )

                // Updates the continue dialog only if one is currently attached to this fragment.
                // Without one, only the text changes.
                val frg = findFragmentByClass(
                    this,
                    PkContinueFragment::class
                )
                frg?.showCount(countdown)
            }
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops all four animation chains so that their update listeners no longer write to the
        // views of the destroyed binding.
        cancelAnimators(progressAnimator, enterAnimator, resultAnimator, mvpAnimator)
    }
}
