/*
 * Plays queued room animations one at a time, choosing MP4 or SVGA playback by the URL suffix.
 * onBindingCreated takes the first item from the activity's RoomViewModel and calls loadGift,
 * which may download or decode asynchronously. When a playback starts, showGift shows the mount
 * banner or gift text and enables back handling. When it finishes or fails, resetGiftState clears
 * the three item fields, and resetAndShow fetches the next item or removes the fragment once every
 * source is empty.
 */
package app.live.ui2

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AnimMountBinding
import app.device.DensityUtil
import app.device.MediaPlayerHelper
import app.device.PrefsUtils
import app.device.EventHandlerProxy
import app.res.LayoutRes
import app.res.StringRes
import app.ui.base.BaseBindingFragment
import app.viewmodel.RoomViewModel
import com.blankj.utilcode.util.EncryptUtils
import com.evleto.live.model.GiftRecord
import com.evleto.live.model.UserBadge
import com.evleto.live.model.UserSession2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.lang.reflect.Proxy
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 礼物动画页：按队列依次播放 SVGA 或 MP4 动画，队列为空时移除自身。
 */
class GiftAnimFragment : BaseBindingFragment<AnimMountBinding>() {

    /**
     * Scoped to the activity, so the queues read here outlive this fragment.
     */
    private val viewModel: RoomViewModel by activityViewModels()

    /**
     * Read once when the instance is constructed, defaulting to true, so this instance never sees
     * later preference changes.
     */
    private val soundEnabled = PrefsUtils.getBoolean2("system_voice", true)

    /**
     * Mount item from pollMatchingApply. It takes priority, and while it is set the other two
     * sources are not consulted.
     */
    private var svgaGift: UserBadge? = null
    /**
     * Also read by the MP4 image and text callbacks at call time, so they always use whichever
     * record is current.
     */
    private var giftRecord: GiftRecord? = null
    private var activeGift: GiftRecord? = null
    /**
     * Assigned in onBindingCreated before the first loadGift; any earlier SVGA play would throw.
     */
    private lateinit var svgaParser: SVGAParser
    /**
     * Stays null until the first MP4, so the listener and resource setup in playMp4 runs only
     * once.
     */
    private var animView: AnimView? = null

    // 除 onFinished() 与 onStep 以外的回调都转发给空实现代理。
    private inner class SvgaCallbackProxy : SVGACallback {
        private val delegate: SVGACallback = Proxy.newProxyInstance(
            SVGACallback::class.java.classLoader,
            arrayOf(SVGACallback::class.java),
            EventHandlerProxy.createHandler()
        ) as SVGACallback

        /**
         * Ending an SVGA animation advances the queue.
         */
        override fun onFinished() = resetGiftState()
        override fun onStep(frame: Int, percentage: Double) = delegate.onStep(frame, percentage)
        override fun onRepeat() = delegate.onRepeat()
        override fun onPause() = delegate.onPause()
    }

    private fun playMp4(b: AnimMountBinding, mp4Url: String) {
        if (animView == null) {
            animView = b.animView
            animView!!.setScaleType(ScaleType.CENTER_CROP)
            animView!!.setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    Log.e("GiftAnim", "errorType=$errorType errorMsg=$errorMsg")
                }

                // Player callbacks may arrive off the main thread, so UI work is posted with
                // runOnUiThread.
                override fun onVideoComplete() {
                    activity?.runOnUiThread { resetGiftState() }
                }

                override fun onVideoDestroy() {}

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

                override fun onVideoStart() {
                    activity?.runOnUiThread {
                        // The fragment may already be detached by the time the posted block runs.
                        if (context == null) {
                            CrashReport.postCatchedException(Throwable("onVideoStart context is null"))
                            return@runOnUiThread
                        }
                        b.showGift()
                    }
                }
            })

            animView!!.setFetchResource(object : IFetchResource {
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    // Only the "fromImg" and "toImg" tags get a head image. Any other tag receives
                    // null.
                    val bitmap = when (resource.tag) {
                        "fromImg" -> fetchHeadBitmap(giftRecord?.headUrl)
                        "toImg" -> fetchHeadBitmap(giftRecord?.toHeadUrl)
                        else -> null
                    }
                    result(bitmap)
                }

                // Recycles the bitmaps that fetchImage handed out once the player releases them.
                override fun releaseResource(resources: List<Resource>) {
                    for (resource in resources) {
                        resource.bitmap?.recycle()
                    }
                }

                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    val text = when (resource.tag) {
                        "fromName" -> giftRecord?.fromName
                        "toName" -> giftRecord?.toName
                        else -> null
                    }
                    result(text)
                }
            })
        }

        // Mute is applied on every play, not only during the one-time setup.
        animView!!.setMute(!soundEnabled)
        animView!!.startPlay(File(mp4Url))
    }

    // 依次从座驾、礼物队列、活动动画中取下一个待播放项
    private fun loadGiftSources() {
        // Priority order: mount, then gift queue, then gift history. Fields are cleared by
        // resetGiftState before each call.
        svgaGift = viewModel.pollMatchingApply()
        if (svgaGift == null) {
            giftRecord = viewModel.peekGiftQueue()
            if (giftRecord == null) activeGift = viewModel.peekGiftHistory()
        }
    }

    /**
     * The sender bitmap fills the "righthead" key and the receiver bitmap fills "lefthead". A null
     * bitmap leaves its key unset.
     */
    private fun combineHeads(fromBitmap: Bitmap?, toBitmap: Bitmap?): SVGADynamicEntity {
        val drawable = SVGADynamicEntity()
        fromBitmap?.let { drawable.setDynamicImage(it, "righthead") }
        toBitmap?.let { drawable.setDynamicImage(it, "lefthead") }
        return drawable
    }

    private fun showGiftDesc(b: AnimMountBinding, gift: GiftRecord) {
        // getString below needs an attached context.
        if (context == null) {
            CrashReport.postCatchedException(Throwable("setGiftDesc context is null"))
            return
        }

        val self = UserSession2.get()
        // If the sender's idx equals the logged-in user's idx, the self label replaces the name.
        // The receiver is handled the same way.
        val fromName = if (gift.fromUserIdx == self.idx) getString(StringRes.gift_sender_self) else gift.fromName
        val toName = if (gift.toUserIdx == self.idx) getString(StringRes.gift_receiver_self) else gift.toName
        val count = gift.count
        // A count of 1 uses the short format. A count of 3 uses gift_desc_count with 3 as the
        // fourth argument.
        val nameStr = if (count > 1) getString(StringRes.gift_desc_count, fromName, toName, gift.name, count)
        else getString(StringRes.gift_desc, fromName, toName, gift.name)
        // Parsed as HTML, so the string resources may carry markup.
        b.nameText.text = Html.fromHtml(nameStr)
        b.nameText.visibility = View.VISIBLE
    }

    /**
     * Blocks the calling thread for up to 3 seconds. Any failure, including a timeout, yields null
     * and leaves the slot empty.
     */
    private fun fetchHeadBitmap(url: String?): Bitmap? {
        if (url == null) return null
        return try {
            Glide.with(this).asBitmap()
                .load(url)
                .apply(RequestOptions().circleCrop())
                .submit()
                .get(3, TimeUnit.SECONDS)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * submit() starts loading immediately. fromFuture then waits up to 3 seconds on the io
     * scheduler.
     */
    private fun subscribeHeadBitmap(url: String): Observable<Bitmap> {
        val futureTarget =
            Glide.with(this).asBitmap().load(url).apply(RequestOptions().circleCrop()).submit()
        return Observable.fromFuture(futureTarget, 3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
    }

    // MP4 先下载到外部缓存目录，下载完成后再播放
    private fun downloadMp4(b: AnimMountBinding, mp4Url: String) {
        // Hashing the URL gives the same file name for the same URL.
        val cacheKey = EncryptUtils.encryptMD5ToString(mp4Url)
        val mp4File = "${activity?.externalCacheDir}/vap/$cacheKey.mp4"
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            RxHttp.get(mp4Url)
                .setAssemblyEnabled(false)
                .toFlow(mp4File)
                .catch {
                    // A download failure advances the queue, but only while the fragment is still
                    // attached.
                    if (context != null) resetGiftState()
                }
                .collect { path ->
                    if (context != null) playMp4(b, path)
                }
        }
    }

    private fun loadGift(b: AnimMountBinding) {
        // Takes the first non-null URL in priority order. If all are null, it returns without
        // starting anything.
        val url: String = svgaGift?.svga ?: giftRecord?.giftCartoon ?: activeGift?.activeSvga ?: return
        if (url.isBlank()) return

        // The suffix check is case-sensitive, so ".MP4" goes to the SVGA path.
        if (url.endsWith(".mp4")) {
            downloadMp4(b, url)
            return
        }

        val record = giftRecord
        // Head images are loaded only when the URL came from the gift record and its giftType
        // equals 4.
        if (record != null && url == record.giftCartoon && record.giftType == 4) {
            val fromObs = subscribeHeadBitmap(record.headUrl)
            val toObs = subscribeHeadBitmap(record.toHeadUrl)
            // zip waits for both heads. If either fails or times out, an empty list is substituted
            // and the animation plays without heads.
            val combinedObs = Observable.zip(fromObs, toObs, BiFunction { fBitmap: Bitmap, tBitmap: Bitmap -> listOf(fBitmap, tBitmap) })
                .onErrorReturnItem(ArrayList<Bitmap>())
            // Delivers on the main thread and is tied to this fragment's lifecycle.
            combinedObs.lifeOnMain(this)
                .subscribe(Consumer { bitmaps: List<Bitmap?> ->
                    var fb: Bitmap? = null
                    var tb: Bitmap? = null
                    // Index 0 is the sender and index 1 is the receiver, matching the order in
                    // zip.
                    if (bitmaps.isNotEmpty()) fb = bitmaps[0]
                    if (bitmaps.size > 1) tb = bitmaps[1]
                    playSvga(b, url, fb, tb)
                })
        } else {
            playSvga(b, url)
        }
    }

    private fun resetAndShow(b: AnimMountBinding) {
        loadGiftSources()
        if (svgaGift != null || giftRecord != null || activeGift != null) {
            loadGift(b)
        } else {
            // commitAllowingStateLoss lets the removal proceed even after the activity state has
            // been saved.
            activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        }
        // Views are hidden while the next item loads. showGift reveals the right ones once
        // playback actually starts.
        b.mountsLayout.visibility = View.GONE
        b.nameText.visibility = View.GONE
        b.svgaView.visibility = View.GONE
    }

    private fun playSvga(b: AnimMountBinding, svgaUrl: String, fromBitmap: Bitmap? = null, toBitmap: Bitmap? = null) {
        try {
            // The URL constructor throws MalformedURLException for a bad string. That case is
            // reported and skipped below.
            svgaParser.decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Parsing can complete after the fragment has left its activity.
                    if (activity == null) return
                    b.svgaView.setImageDrawable(SVGADrawable(videoItem, combineHeads(fromBitmap, toBitmap)))
                    // A single loop, so onFinished fires after one pass and the queue advances.
                    b.svgaView.setLoops(1)
                    b.svgaView.startAnimation()
                    b.svgaView.visibility = View.VISIBLE
                    b.showGift()
                }

                override fun onError() = resetGiftState()
            })
        } catch (e: MalformedURLException) {
            CrashReport.postCatchedException(Throwable("svgaUrl=$svgaUrl"))
            resetGiftState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops MP4 playback and gift audio together with the view.
        binding.animView.stopPlay()
        MediaPlayerHelper.stop()
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped only when the activity is finishing. An ordinary pause keeps it
        // running.
        if (activity?.isFinishing == true) {
            binding.animView.stopPlay()
            MediaPlayerHelper.stop()
        }
    }

    /**
     * Runs when playback has started. A mount refreshes its nickname and head from the room user
     * list, then slides in from 200 dp right over 200 ms. A gift shows its text and plays audio if
     * sound is on. A history item only enables back handling.
     */
    fun AnimMountBinding.showGift() {
        backCallback?.isEnabled = true
        svgaGift?.let { gift ->
            viewModel.findRoomUser(gift.useridx)?.let { user ->
                gift.nickname = user.nickname
                gift.head = user.photo
            }
            mountsLayout.setData(gift)
            mountsLayout.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(mountsLayout, "translationX", DensityUtil.dpToPx(200f).toFloat(), 0f)
                .setDuration(200).start()
        } ?: giftRecord?.let { record ->
            showGiftDesc(this, record)
            if (soundEnabled) MediaPlayerHelper.play(record.audio)
        }
    }

    private fun resetGiftState() {
        // The binding is captured before the block is posted to the UI thread.
        val b = binding
        backCallback?.isEnabled = false
        svgaGift = null
        giftRecord = null
        activeGift = null
        activity?.runOnUiThread { resetAndShow(b) }
        MediaPlayerHelper.stop()
    }

    /**
     * Enabled only while an animation is showing, so back presses otherwise pass through.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun AnimMountBinding.onBindingCreated(savedInstanceState: Bundle?) {
        loadGiftSources()
        svgaParser = SVGAParser(requireActivity())
        svgaView.setCallback(SvgaCallbackProxy())
        backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                val view = this@GiftAnimFragment.animView
                // A running MP4 takes precedence over the SVGA view.
                if (view != null && view.isRunning()) {
                    this@GiftAnimFragment.animView?.stopPlay()
                } else if (svgaView.isAnimating) {
                    svgaView.stopAnimation()
                }
            }
        }
        registerBackCallback(backCallback!!)
        // Plays the item fetched at the start of this method.
        loadGift(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout id is set here, before the base class creates the binding.
        setLayoutId(LayoutRes.fragment_gift_anim)
    }
}
