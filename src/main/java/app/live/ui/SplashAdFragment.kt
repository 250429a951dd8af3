/*
 * Shows a full-screen, non-cancellable splash dialog with an ad banner taken from the
 * "splash_ad_list" argument and a progress bar that counts down. A Runnable posted on a Handler is
 * the countdown: onResume starts it and onPause removes it. Each tick lowers the progress by one
 * and reposts itself after 50 ms, so the 100 steps take about five seconds before the dialog
 * closes. Clicking an ad that has a link or a room id hands it to AdLinkRouter and closes the
 * dialog, and tapping frameLayout skips straight to closing.
 */
package app.live.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import app.adapter.PhotoBannerAdapter
import app.config.AdLinkRouter
import app.dialog.ClickableBindingDialogFragment
import app.databinding.BannerBinding
import app.device.CommonUtils
import app.res.LayoutRes
import com.evleto.live.model.BannerInfo as AdInfo
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.ScaleInTransformer

class SplashAdFragment : ClickableBindingDialogFragment<BannerBinding>() {

    private var adList: List<AdInfo>? = null

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the fragment, so
     * ticks run on that thread.
     */
    private var countdownHandler: Handler = Handler()


    private val countdownTask: Runnable = object : Runnable {
        override fun run() {
            // 每次递减1
            binding.progressBar.progress = (binding.progressBar.progress - 1)

            // Progress reaching zero ends the countdown and closes the dialog instead of
            // reposting.
            if (binding.progressBar.progress == 0) {
                closeSplash()
            } else {
                // 使用Handler延迟post到当前消息队列的末尾
                countdownHandler.postDelayed(this, 50)
            }
        }
    }

    private fun closeSplash() {
        // Removing the pending tick first stops the countdown from touching the binding after
        // dismissal.
        countdownHandler.removeCallbacks(countdownTask)
        onDismissDialog()
    }

    private fun onAdClicked(data: Any?, position: Int) {
        val value = data as AdInfo
        // An ad with neither a link nor a room id ignores the click, and the countdown keeps
        // running.
        if (CommonUtils.isNotEmpty(value.link) || value.roomId != 0L) {
            AdLinkRouter.setAdParams(value)
            closeSplash()
        }
    }

    private fun onSkipClicked(v: View) {
        closeSplash()
    }

    override fun onPause() {
        super.onPause()
        //在fragment退出时停止倒计时任务
        countdownHandler.removeCallbacks(countdownTask)
    }

    override fun onResume() {
        super.onResume()
        // The first tick runs without delay. After a pause it continues from the current progress,
        // because the progress is reset to 100 only when the view is bound.
        countdownHandler.post(countdownTask)
    }

    override fun onStart() {
        super.onStart()
        setFullScreen();
    }

    override fun onViewBound(binding: BannerBinding, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            adList = args.getSerializable("splash_ad_list") as List<AdInfo>
        }
        // The lifecycle observer is attached only when the context is a LifecycleOwner; otherwise
        // null is passed.
        binding.banner.setAdapter(PhotoBannerAdapter(adList))
            .addBannerLifecycleObserver(binding.root.context as? LifecycleOwner)
            .setIndicator(RectangleIndicator(binding.root.context))
            .setPageTransformer(ScaleInTransformer())
            .setOnBannerListener(OnBannerListener<Any> { data: Any, position: Int ->
                onAdClicked(
                    data,
                    position
                )
            })
        // The countdown starts at the maximum of 100.
        binding.progressBar.setMax(100)
        binding.progressBar.setProgress(100)
        binding.frameLayout.setOnClickListener(::onSkipClicked)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            setShortEdgesMode(window);
            // These flags let the splash content draw behind translucent status and navigation
            // bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses cannot dismiss the splash, so only the countdown, the skip tap or a valid
        // ad click closes it.
        setCancelable(false)
        setContentLayoutId(LayoutRes.layout_splash)
    }
}
