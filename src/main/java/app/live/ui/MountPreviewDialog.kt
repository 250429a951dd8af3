/*
 * Full-screen dialog that plays a mount's SVGA animation once and slides the mount card in. The
 * card arrives as a Serializable argument from newInstance and is read in onBindingCreated.
 * playSvga then decodes the animation from the card's URL. When decoding completes, the animation
 * starts and showMount animates the card into view. When the single loop ends, SvgaCallbackWrapper
 * clears the card and dismisses. A back press detaches the callback first, so onFinished cannot
 * run after that dismissal.
 */
package app.live.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.databinding.MountPreviewBinding
import app.dialog.ClickableBindingDialogFragment
import app.device.DensityUtil
import app.device.EventHandlerProxy
import app.device.WindowUtils
import app.res.LayoutRes
import com.evleto.live.model.ProfileCard
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.reflect.Proxy
import java.net.MalformedURLException
import java.net.URL

class MountPreviewDialog : ClickableBindingDialogFragment<MountPreviewBinding>() {

    private lateinit var mSVGAParser: SVGAParser
    private var mount: ProfileCard? = null

    /**
     * Does nothing once mount is null; otherwise slides the card from 200 dp right of its place to
     * 0 over 200 ms.
     */
    fun showMount(binding: MountPreviewBinding) {
        mount?.let {
            binding.mountView.setData(it)
            binding.mountView.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.mountView, "translationX", DensityUtil.dpToPx(200f).toFloat(), 0f)
            animator.duration = 200
            animator.start()
        }
    }

    override fun onBindingCreated(binding: MountPreviewBinding, savedInstanceState: Bundle?) {
        // The key matches the one newInstance writes; without arguments mount stays null and no
        // card is shown.
        mount = arguments?.getSerializable("mount") as ProfileCard?
        mSVGAParser = SVGAParser(requireActivity())
        
        binding.svgaView.setCallback(SvgaCallbackWrapper())
        // The callback is cleared before dismiss so a later end of the animation does not trigger
        // a second dismiss through onFinished.
        setOnBackPressed {
            binding.svgaView.setCallback(null)
            dismiss()
        }
        playSvga(binding)
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog's window exists.
        setFullScreen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            WindowUtils.makeStatusBarTransparent(it)
            // On API 28 and up the window may extend into a display cutout on the short edges,
            // matching the transparent status bar above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = it.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = layoutParams
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(LayoutRes.dialogMountPreview)
    }

    private fun playSvga(binding: MountPreviewBinding) {
        try {
            // A missing mount or svga gives an empty string rather than null; a URL that fails to
            // parse lands in the catch below and nothing plays.
            val svga = mount?.svga ?: ""
            mSVGAParser.decodeFromURL(URL(svga), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Decoding finishes asynchronously; if the fragment is no longer attached, the
                    // views are left alone.
                    if (activity == null) return
                    val svgaDrawable = SVGADrawable(videoItem, SVGADynamicEntity())
                    binding.svgaView.setImageDrawable(svgaDrawable)
                    // One loop only, so onFinished fires after a single play and closes the
                    // dialog.
                    binding.svgaView.setLoops(1)
                    binding.svgaView.startAnimation()
                    showMount(binding)
                }

                override fun onError() {}
            })
        } catch (exception: MalformedURLException) {
            exception.printStackTrace()
        }
    }

    /**
     * Only onFinished acts here; steps, repeats and pauses are forwarded to the dynamic proxy
     * built from EventHandlerProxy's handler.
     */
    inner class SvgaCallbackWrapper : SVGACallback {
        
        // Callbacks not handled here go to a no-op proxy.
        private val delegate = Proxy.newProxyInstance(
            SVGACallback::class.java.classLoader,
            arrayOf<Class<*>>(SVGACallback::class.java),
            EventHandlerProxy.createHandler()
        ) as SVGACallback

        override fun onFinished() {
            // Clearing mount makes any later showMount a no-op.
            mount = null
            dismiss()
        }

        override fun onStep(frame: Int, percentage: Double) {
            delegate.onStep(frame, percentage)
        }

        override fun onRepeat() {
            delegate.onRepeat()
        }

        override fun onPause() {
            delegate.onPause()
        }
    }

    companion object MountPreviewFactory {
        /**
         * Stores the card under "mount", the key onBindingCreated reads back.
         */
        fun newInstance(mount: ProfileCard): MountPreviewDialog {
            val mountPreviewDialog = MountPreviewDialog()

            val bundle = Bundle().apply {
                putSerializable("mount", mount)
            }

            mountPreviewDialog.arguments = bundle

            return mountPreviewDialog
        }
    }
}
