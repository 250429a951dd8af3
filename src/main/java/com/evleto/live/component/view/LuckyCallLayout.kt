/*
 * A ConstraintLayout with a looping "egg" effect and a seek bar that picks a count and shows its
 * price. Setting VISIBLE starts the background webp, a button animation, a floating count label
 * and a repeating shake. Any other visibility stops all of them. The shake repeats through a short
 * timer after each run rather than through repeatCount, so it pauses between runs and resumes only
 * while the view is visible. The binding is bound lazily on first use.
 */
package com.evleto.live.component.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PlayerControlBinding
import app.device.DensityUtil
import app.navigation.loadRemoteWebp
import app.navigation.stopAnimation
import app.res.AttrIds
import app.res.StringRes
import app.rx.life
import com.evleto.live.model.GiftItem2
import com.rxjava.rxlife.cancel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class LuckyCallLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding by lazy { DataBindingUtil.bind<PlayerControlBinding>(this)!! }
    private var shakeAnimator: Animator? = null
    private var translationAnimator: Animator? = null
    /**
     * Needed for both shaking and label updates; while null, no shake starts and seek bar changes
     * are ignored.
     */
    private var model: GiftItem2? = null
    private var timerDisposable: Disposable? = null

    private fun startEggAnimation(binding: PlayerControlBinding) {
        binding.ivWebpBg.loadRemoteWebp("lucky_egg_bg.webp")
        binding.nextButton.animation = AnimationUtils.loadAnimation(context, AttrIds.attrRes_id)
        // The previous float animator is cancelled before it is replaced, so repeated VISIBLE
        // calls do not stack infinite animators.
        translationAnimator?.cancel()
        // Moves the count label up 6 dp and back, 1 s each way, without end.
        translationAnimator = ObjectAnimator.ofFloat(binding.countText, "translationY", 0f, -DensityUtil.dpToPx(6f).toFloat()).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
            start()
        }
        startShakeAnimation(binding)
    }

    private fun startShakeAnimation(binding: PlayerControlBinding) {
        model ?: return
        // Prevents a second shake while one is already running.
        if (shakeAnimator?.isRunning == true) return
        shakeAnimator = ObjectAnimator.ofFloat(binding.controlLayer,
            "rotation", 0f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, 0f).apply {
            duration = 3000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Drops any earlier pending restart so only one timer is active.
                    timerDisposable.cancel()
                    // Shake again after a short pause while the layout is still shown
                    timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .filter { visibility == View.VISIBLE }
                        .life(this@LuckyCallLayout)
                        .subscribe {
                            animation.start()
                        }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    private fun stopAnimations(binding: PlayerControlBinding) {
        binding.ivWebpBg.stopAnimation()
        // shakeAnimator.cancel also calls onAnimationEnd, which schedules a new restart timer. The
        // timer is disposed last so that newly scheduled restart is discarded too.
        translationAnimator?.cancel()
        shakeAnimator?.cancel()
        binding.nextButton.clearAnimation()
        timerDisposable?.dispose()
    }

    /**
     * super runs first so the visibility filter in the restart timer sees the new state.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            stopAnimations(mBinding)
        } else {
            startEggAnimation(mBinding)
        }
    }

    private fun updateLabels(binding: PlayerControlBinding, model: GiftItem2, progress: Int) {
        binding.countText.text = progress.toString() + context.getString(StringRes.lucky_call_count_unit)
        // Integer division: 5 items at price 300 give 5*300/1000 = 1 in the total text.
        binding.totalText.text = resources.getString(StringRes.lucky_call_price, progress * model.price / 1000)
    }

    private fun setOnSeekBarChangeListener(binding: PlayerControlBinding) {
        binding.progressBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                model?.also {
                    // The seek position is offset by minNum, so position 0 with minNum 1 shows a
                    // count of 1.
                    updateLabels(binding, it, progress + it.minNum)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
    }


}
