/*
 * Hosts an Agora publisher on a surface layout. initView creates the publisher over flLocal,
 * applies saved beauty parameters and sets up the local view. The publisher's user-state callbacks
 * are routed through the fragment's lifecycle scope into updateRemoteVideo, which tracks online
 * remote uids. switchToRemoteChannel focuses one uid, starts a relay and shrinks the local frame,
 * and resetLayout clears the focus and restores the full-screen 1280x720 layout.
 */
package app.live

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.lifecycleScope
import app.databinding.FrameSurfaceBinding
import app.device.DensityUtil
import app.display.DisplayInfo
import app.navigation.addStatusBarTopMargin
import app.navigation.dpToPxInt
import app.res.LayoutRes
import app.socket.SocketManager
import app.ui.base.BaseBindingFragment
import beauty.BeautyEffects
import beauty.BeautyParamsLoader
import com.evleto.live.live.AgoraPublisher
import com.evleto.live.model.UserSession2
import io.agora.rtc2.video.VideoEncoderConfiguration
import kotlinx.coroutines.launch

/**
 * Agora直播片段
 */
class AgoraLiveFragment : BaseBindingFragment<FrameSurfaceBinding>(),
    BeautyEffects, LiveControls {
    /**
     * Null until initView runs, so the forwarding calls go through ?. and do nothing before the
     * view exists.
     */
    private var publisher: AgoraPublisher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutRes(LayoutRes.frameSurface)
    }

    override fun FrameSurfaceBinding.initView(savedInstanceState: Bundle?) {
        ivRemoteHead.addStatusBarTopMargin()
        remoteSurfaceView.addStatusBarTopMargin()
        // 初始化推流器
        publisher = AgoraPublisher(viewLifecycleOwner, requireContext(), flLocal).apply {
            // Launched in lifecycleScope so view changes run on its main dispatcher, bound to the
            // fragment's lifecycle; it uses the binding captured from initView.
            userStateListener = { uid, joined ->
                this@AgoraLiveFragment.lifecycleScope.launch {
                    updateRemoteVideo(this@initView, uid, joined)
                }
            }
            setInitParams(BeautyParamsLoader.loadSavedParams())
            setupLocalView()
        }

    }

    /**
     * Uids the publisher reported online; switchToRemoteChannel reads it to choose between showing
     * video at once or the head image.
     */
    private val subscribedUids = hashSetOf<Int>()


    /**
     * 0 means no remote user is focused; switchToRemoteChannel acts only while this is 0 or below,
     * and resetLayout sets it back to 0.
     */
    private var focusedUid: Int = 0

    /**
     * Online: records the uid, but binds the remote surface and hides the head image only for the
     * focused uid, so an unfocused user is just remembered. Offline: forgets the uid and unbinds
     * its view by passing null, whatever the focus.
     */
    private fun updateRemoteVideo(binding: FrameSurfaceBinding, uid: Int, isOnline: Boolean) {
        if (isOnline) {
            subscribedUids.add(uid)
            if (focusedUid == uid) {
                publisher?.setupRemoteView(uid, binding.remoteSurfaceView)
                binding.remoteSurfaceView.visibility = View.VISIBLE
                binding.ivRemoteHead.visibility = View.GONE
            }
        } else {
            subscribedUids.remove(uid)
            publisher?.setupRemoteView(uid, null)
        }
    }

    override fun startPreview() {
        publisher?.muteLocalAudio()
    }

    override fun setMuted(muted: Boolean) {
        publisher?.setCameraTorch(muted)
    }

    /**
     * 美颜强度调整
     */
    override fun setBeautyLevel(level: Int, value: Float) {
        publisher?.setBeautyLevel(level, value)
    }


    override fun setEffectIntensity(level: Int, value: Float) {
        publisher?.setEffectIntensity(level, value)
    }

    override fun setBeautyStyle(style: Int) {
        publisher?.setBeautyStyle(style)
    }

   override  fun onPause() {
       super.onPause()
       SocketManager.sendClearMute()
    }

     override fun onResume() {
         super.onResume()
         SocketManager.sendClearAll()
    }

    override fun stopPublishing() {
        publisher?.switchCamera()
    }

    override fun onJoinChannel(channelId: String) {

    }

    override fun onLeaveChannel(channelId: String) {

    }

    override fun canPlayStream(streamUrl: String): Boolean {
        return true
    }

    /**
     * With no publisher yet, readiness defaults to true.
     */
    override fun isReady(): Boolean {
        return publisher?.isReady() ?: true
    }



    fun publishUserStream() {
        val uid = UserSession2.get().idx
        // The session's idx serves both as the channel name string and as the numeric uid.
        publisher?.joinChannel(uid.toString(), uid.toInt())
    }

    fun switchToRemoteChannel(destChannelId: String, uid: Int, toHead: String) {
        // Switches only when nothing is focused; a call for another uid is ignored until
        // resetLayout clears focusedUid.
        if (focusedUid != uid && focusedUid <= 0) {
            focusedUid = uid
            // If the user is already online, show its video now; otherwise show the head image,
            // and updateRemoteVideo swaps in video when the callback reports the uid online.
            if (subscribedUids.contains(uid)) {
                updateRemoteVideo(binding, focusedUid, true)
            } else {
                binding.ivRemoteHead.setImage(toHead)
                binding.ivRemoteHead.visibility = View.VISIBLE
            }

            publisher?.startRelay(destChannelId)
            publisher?.setVideoEncoderConfig(VideoEncoderConfiguration.VD_640x360)
            binding.flLocal.also { frame ->
                frame.translationY = (DensityUtil.statusBarHeight() + 158.dpToPxInt()).toFloat()
                frame.layoutParams = frame.layoutParams.apply {
                    width = DisplayInfo.screenWidth() / 2
                    height = (width / 2) * 3
                }
            }
        }
    }

    /**
     * Undoes switchToRemoteChannel: clearing focus lets a new switch be accepted, and the local
     * frame returns to full screen at its original position.
     */
    fun resetLayout() {
        focusedUid = 0
        publisher?.stopRelay()
        publisher?.setVideoEncoderConfig(VideoEncoderConfiguration.VD_1280x720)
        binding.remoteSurfaceView.visibility = View.GONE
        binding.ivRemoteHead.visibility = View.GONE
        binding.flLocal.also { frame ->
            frame.translationY = 0f
            frame.layoutParams = frame.layoutParams.apply {
                width = MATCH_PARENT
                height = MATCH_PARENT
            }
        }
    }

}
