/*
 * A lottery dialog whose avatar carousel scrolls on a 30 ms timer and then reveals winners.
 * lotteryInfo must be assigned before onCreate, which builds pickedUsers from it and the room view
 * model. onBindingCreated makes one hidden popup per winner, starts the timer and adds a scroll
 * listener. That listener scales the middle items and calls showWinnerAt each time a new item
 * reaches the center. Once revealed, each winner landing at the center takes one popup, and taking
 * the last one disposes the timer.
 */
package app.live.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InfiniteCarouselAdapter
import app.databinding.LiveCardBinding
import app.device.DensityUtil
import app.dialog.ClickableBindingDialogFragment
import app.res.LayoutRes
import app.res.ResourceIds
import app.res.StringRes
import app.viewmodel.RoomViewModel
import com.evleto.live.component.view.HeadNameView
import com.evleto.live.model.LotteryResult
import com.evleto.live.model.LotteryUser
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.display.DisplayInfo
import java.util.concurrent.TimeUnit

/**
 * 抽奖参与者选人弹窗（无限滚动头像轮盘）
 *
 *  - pickedUsers:     轮盘显示列表，参与者模式下先放房间用户，再补入列表中没有的中奖用户
 */
class LotteryUsersFragment : ClickableBindingDialogFragment<LiveCardBinding>() {

    // ========== 状态字段 ==========
    var lotteryInfo: LotteryResult? = null                        // 抽奖结果
    /**
     * Disposed by showWinnerAt when the last popup is taken, which stops the automatic scrolling.
     */
    private var timerDisposable: Disposable? = null               // 轮盘自动轮播定时器
    /**
     * Filled once in onCreate and given to the carousel adapter. Winners are added only if their
     * id is not already present.
     */
    val pickedUsers = mutableListOf<LotteryUser>()         // 最终轮盘显示用户列表
    /**
     * Holds one popup per winner in creation order. showWinnerAt takes them from the front.
     */
    private val winLayouts = mutableListOf<HeadNameView>()        // 中奖头像弹出视图队列
    /**
     * Becomes true on timer tick index 99, about 3000 ms after start, so the carousel spins before
     * any winner shows.
     */
    private var winnerRevealed = false                            // 是否已揭晓中奖者
    private val viewModel by activityViewModels<RoomViewModel>()  // 共享房间 ViewModel

    /**
     *  中间项切换时展示中奖者.
     *  - center>=5 时通过取模映射到 pickedUsers 索引.
     *  - 已揭晓且该用户是中奖者时，从 winLayouts 队列取出一个弹层展示；队列耗尽时停止定时滚动.
     *  - 只有一名中奖者时：弹层在轮盘中心闪烁放大并显示揭晓文案；否则放大后移回原位并显示昵称.
     */
    private fun showWinnerAt(binding: LiveCardBinding, center: Int) {
        if (center < 5) return
        // With 3 picked users, center position 12 maps to (12 - 5) % 3 = 1, the second user.
        val pickedUser = pickedUsers[(center - 5) % pickedUsers.size]
        if (!winnerRevealed) return
        val info = lotteryInfo ?: return
        // Non-winners return here, before a popup is taken, so the queue shrinks only for winners.
        val user = info.users?.firstOrNull { it.userIdx == pickedUser.id } ?: return
        val v = winLayouts.removeFirstOrNull() ?: return
        if (winLayouts.isEmpty()) {
            timerDisposable?.dispose()
        }
        v.bind(user.headpic, user.nickname)
        binding.group.setVisibility(View.VISIBLE)
        // Both positions are window coordinates, so the translation places the popup's middle on
        // the carousel's middle. For example, a carousel at x 0 and 1000 wide with a 168 px popup
        // at x 200 gives translationX 500 - 200 - 84 = 216.
        val loc = IntArray(2)
        binding.recyclerView.getLocationInWindow(loc)
        val cx = loc[0] + binding.recyclerView.width / 2
        val cy = loc[1] + binding.recyclerView.height / 2
        v.getLocationInWindow(loc)
        v.translationX = (cx - loc[0] - v.width / 2).toFloat()
        v.translationY = (cy - loc[1] - v.height / 2).toFloat()
        // A single winner stays centered: its scale pulses to 1.35 three times within one second,
        // and the title becomes the winner text.
        if (info?.users?.size == 1) {
            ValueAnimator.ofFloat(1f, 1.35f, 1f, 1.35f, 1f, 1.35f).apply {
                duration = 1_000
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        v.setVisibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    v.setScaleX(scale)
                    v.setScaleY(scale)
                }
                start()
            }
            binding.titleText.setText(
                Html.fromHtml(getString(StringRes.lotteryWinner, user.nickname, info?.title)),
            )
        } else {
            // With several winners, each popup grows for 200 ms. It then slides back to its flow
            // slot at normal scale over 500 ms before showName runs.
            ValueAnimator.ofFloat(1f, 1.35f).apply {
                duration = 200
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        v.setVisibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        v.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    v.showName()
                                }
                            }).setDuration(500).start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    v.setScaleX(scale)
                    v.setScaleY(scale)
                }
                start()
            }
        }
    }

    /**
     * 弹窗初始化：自启动帧动画背景、构建中奖头像弹出视图队列、设 subtitle/count/title 文本
     * 初始化 RecyclerView 并启动 30ms 等间隔无限滚动定时器
     */
    override fun onBindingCreated(binding: LiveCardBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this@LotteryUsersFragment)
        binding.coverImage.drawable.let {
            if (it is AnimationDrawable) {
                it.start()
            }
        }
        binding.recyclerView.suppressLayout(true)
        binding.subtitleText.setText(Html.fromHtml(getString(StringRes.lotteryJoinNum, lotteryInfo?.joinNum)))
        binding.countText.setText(Html.fromHtml(getString(StringRes.lotteryCount, lotteryInfo?.num)))
        binding.titleText.setText(Html.fromHtml(getString(StringRes.lotteryTitle, lotteryInfo?.title)))
        binding.avatarImage.setColorFilter(Color.WHITE)
        lotteryInfo?.users?.size?.apply {
            var gap = 0
            // Divides what is left after five 56 dp popups into five gaps. On a 1080 px screen at
            // density 3 that is (1080 - 840) / 5 = 48 px. Fewer than five winners keep a gap of 0.
            if (this >= 5) {// 横向均分的间距计算
                gap = (DisplayInfo.getScreenWidth() - DensityUtil.dp2px(56f) * 5) / 5
            }
            for (i in 0 until this) {
                // A generated id is needed because flow references the popup after it is added to
                // container. The popup stays invisible until showWinnerAt reveals it.
                val popup = HeadNameView(requireContext()).also {
                    it.id = View.generateViewId()
                    it.visibility = View.INVISIBLE
                    binding.container.addView(it)
                    binding.flow.apply {
                        addView(it)
                        setHorizontalGap(gap)
                    }
                }
                winLayouts.add(popup)
            }
        }
        var carouselWidth = 0
        // Posted so the RecyclerView is measured first: the item width (a fifth of the width, so
        // five items fit) and the scroll speed both come from that width.
        binding.recyclerView.post {// 初始化轮盘:启动无限滚动
            carouselWidth = binding.recyclerView.width
            val width = carouselWidth / 5
            binding.recyclerView.adapter = InfiniteCarouselAdapter(pickedUsers).apply {
                setItemWidth(width)
            }.also {
                // Each 30 ms tick scrolls 3% of the width. At 1000 px that is 30 px per tick,
                // about five items per second.
                val speedBase = (carouselWidth * 30 / 1000)
                timerDisposable = Observable.interval(30L, 30L, TimeUnit.MILLISECONDS).lifeOnMain(
                    this@LotteryUsersFragment
                ).subscribe { n ->
                    if (n == (99L)) {
                        winnerRevealed = true
                    }
                    binding.recyclerView.scrollBy(speedBase, 0)
                }
            }
        }

        var previousNext: View? = null
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // With five items across, the first visible position plus two is the middle one.
                val centerItemIndex = manager.findFirstVisibleItemPosition() + 2
                val center = manager.findViewByPosition(centerItemIndex) ?: return
                val next = manager.findViewByPosition(centerItemIndex + 1) ?: return
                // This is true only when the previous next item has moved into the center, so
                // showWinnerAt runs once per one-item step.
                if (center == previousNext) {
                    showWinnerAt(binding, centerItemIndex)
                }
                previousNext = next
                // k is the center item's offset from the middle in item widths. With width 1000,
                // item 200 and left 450, k = |550 - 500| / 200 = 0.25. That scales center to about
                // 1.32 and next to about 1.11.
                val k = Math.abs(center.left + center.width / 2 - carouselWidth / 2).toFloat() / center.width
                center.setScaleX(1f + (1f - k) * 0.4285f)
                center.setScaleY(1f + (1f - k) * 0.4285f)
                next.setScaleX(1f + k * 0.4285f)
                next.setScaleY(1f + k * 0.4285f)
            }
        })
    }

    /**
     * 构建 pickedUsers：
     *   1. 参与者模式(rangeType == 0)下先加入房间用户
     *   2. 再补入列表中还没有的中奖用户
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogLotteryUsers)
        onRootViewAttach(false)
        // rangeType 0 adds all room users first. For other values the carousel holds only winners.
        if (lotteryInfo?.rangeType == 0) {// 参与者选人
            pickedUsers.addAll(viewModel.roomUsers.map { LotteryUser(it.idx, it.photo) })
        }
        lotteryInfo?.users?.forEach { winner ->
            pickedUsers.find {  it.id == winner.userIdx } ?: pickedUsers.add(LotteryUser(winner.userIdx, winner.headpic))
        }

    }

    override fun onClick(v: View) {// 点击事件处理
        when (v.id) {
            ResourceIds.btnClose -> onDismissDialog()
        }
    }

}
