/*
 * Spins a six-segment turntable to a random segment and then reports the chosen punishment.
 * Creating the binding reads the punish list from the activity-scoped PkViewModel and starts the
 * animation only if the list has at least six entries. A three-second rotation keeps the text on
 * the title under the pointer, then the left icon blinks. Two seconds after the rotation ends, the
 * picked entry's ids go out over the socket and the dialog closes. The running set is kept so it
 * can be cancelled when the view is destroyed.
 */
package app.live.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import app.databinding.ConstraintPictureBinding
import app.dialog.ClickableBindingDialogFragment
import app.navigation.computeStringHash
import app.navigation.loadAssetWebp
import app.navigation.stopAnimation
import app.socket.SocketManager
import app.viewmodel.PkViewModel
import com.evleto.live.model.IdTitle
import kotlin.random.Random

class TurntableFragment : ClickableBindingDialogFragment<ConstraintPictureBinding>() {

    private val viewModel by activityViewModels<PkViewModel>()
    private var animator: Animator? = null
    private val size = 6

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun onBindingCreated(binding: ConstraintPictureBinding, savedInstanceState: Bundle?) {
        val data = viewModel.punishListLiveData.value
        // With fewer than six entries some segments would have no title, so the dialog closes
        // instead. Only the first six entries are ever used.
        if (data.isNullOrEmpty() || data.size < size) {
            dismissDialog()
        } else {
            startAnim(binding, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.fragment_turntable)
        // Back presses and outside touches cannot close the dialog before the result is sent.
        isCancelable = false
    }

    private fun startAnim(binding: ConstraintPictureBinding, data: List<IdTitle>) {
        binding.picture.loadAssetWebp("turntable_light_anim.webp")
        // index is in 0..5 and picks both the resting segment and the entry that is sent.
        val index = Random.nextInt(size)
        binding.leftIcon.setImageResource("turntable_num${index + 1}".computeStringHash())
        // Five full turns minus index segments. For example, index 2 ends at 1800 - 120 = 1680
        // degrees.
        val anim1 = ObjectAnimator.ofFloat(binding.rootLayout, "rotation", 0f, 1800f - index * 60)
            .setDuration(3000)
        anim1.interpolator = AccelerateDecelerateInterpolator()
        anim1.addUpdateListener {
            val local = it.animatedValue as Float
            val angle = local.toInt()
            // Each segment spans 60 degrees; map the current angle to the title under the pointer
            val value = size - ((angle % 360) / 60)
            val position = (value % size)
            binding.textView.text = data[position].title
        }
        anim1.addListener(LightAnimEndListener(binding))
        val anim2 = ObjectAnimator.ofFloat(binding.leftIcon, "alpha", 0f, 1f)
            .setDuration(300)
        // Three repeats play the fade four times, about 1200 ms in all.
        anim2.repeatCount = 3
        anim2.repeatMode = ValueAnimator.RESTART
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(anim1, anim2)
        anim1.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                // The two-second wait starts when the rotation ends, so it runs while the icon is
                // blinking.
                timerSubscribe(2000) {
                    SocketManager.instance.sendSlot(data[index].ids)
                    dismissDialog()
                }
            }

        })
        animatorSet.start()
        animator = animatorSet
    }

    /**
     * Attached only to the rotation, so the light animation stops when the spin stops, not after
     * the blinking.
     */
    private class LightAnimEndListener(private val binding: ConstraintPictureBinding) :
        AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            binding.picture.stopAnimation()
        }

    }

}
