/*
 * Wraps an Agora RtcEngine for a live stream: it creates the engine, joins and leaves a channel,
 * binds local and remote video views, and relays the stream into another channel. When a container
 * is given, it also runs local capture, an encoder setup and an EffectProcessor for beauty and
 * filter effects, and the effect setters feed that processor. Engine callbacks update the joined
 * and relay flags and report remote users through userStateListener. As a lifecycle observer it
 * pauses and resumes the preview and microphone, and it tears everything down on ON_DESTROY
 * through release2.
 */
package com.evleto.live.live

import android.content.Context
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import beauty.BeautyParams
import com.evleto.live.model.UserSession2
import app.device.ToastUtils
import app.effect.CameraConfig
import app.effect.CaptureMode
import effect.EffectManager
import app.effect.EffectProcessor
import app.effect.EffectProcessorFactory
import app.effect.EngineConfig
import app.effect.EventCallback
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE
import io.agora.rtc2.video.VideoEncoderConfiguration.ORIENTATION_MODE
import io.agora.rtc2.video.VideoEncoderConfiguration.STANDARD_BITRATE
import io.agora.rtc2.video.VideoEncoderConfiguration.VideoDimensions
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import power.PowerUtil

/**
 * The role passed in is only the starting value; setClientRole and leaveChannel overwrite it, and
 * joinChannel reads whatever it holds at that moment.
 */
class AgoraPublisher(
    lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val container: FrameLayout? = null,
    private var role: Int = Constants.CLIENT_ROLE_BROADCASTER,
) : LifecycleEventObserver {
    private var engine: RtcEngine? = null

    /**
     * A null container turns off all publisher features: local video, encoder setup, preview
     * control and every EffectProcessor call.
     */
    private val hasLocalView: Boolean = container != null

    //本地渲染引擎
    private val lazyEngineWrapper = lazy { EffectProcessorFactory.create() }
    private val engineWrapper: EffectProcessor by lazyEngineWrapper//渲染引擎


    /**
     * Set only by onJoinChannelSuccess and cleared by onLeaveChannel, so joinChannel returns early
     * only once the engine has confirmed the join.
     */
    private val joined: AtomicBoolean = AtomicBoolean(false)
    private val relayActive: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the last relay destination so that the relay state callback can restart the relay;
     * stopRelay and release2 clear it to stop that restart.
     */
    private var relayChannel: String? = null
    /**
     * Only muteLocalAudio sets this, and nothing resets it, so once it is set every later
     * ON_RESUME keeps the microphone muted.
     */
    private var localAudioMuted = false

    private var eventHandler: IRtcEngineEventHandler? = null

    private var initParams: BeautyParams? = null
    /**
     * Called with true when the first remote video frame from a uid is decoded, and with false
     * when that uid goes offline.
     */
    var userStateListener: ((uid: Int, isOnline: Boolean) -> Unit)? = null

    fun setInitParams(params: BeautyParams) {
        initParams = params
    }

    /**
     * Turns an engine error code into the engine's description and shows it as a toast, for
     * example "msg:<description>, code:<code>", with the number formatted in Locale.US.
     */
    private fun logError(code: Int) {
        val msg = RtcEngine.getErrorDescription(code)
        val normalMsg = String.format(Locale.US, "msg:%s, code:%d", msg, code)

        ToastUtils.showToast(normalMsg)
    }


    /**
     * An audience role maps to latency level 1, and any other role maps to 2; both setClientRole
     * and joinChannel use this mapping.
     */
    private fun mapLatencyLevel(role: Int): Int =
        if (role == Constants.CLIENT_ROLE_AUDIENCE) 1 else 2

    /**
     * createEngine must run before initEngineWrapper, because that method reads engine.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        createEngine()
        lifecycleOwner.lifecycleScope.launch {
            initEngineWrapper()
        }
    }

    /**
     * Both guards make this a no-op without a container, or when createEngine left engine null.
     * Inside onEffectInitialized, EffectManager is initialized first so that its sticker, filter
     * and makeup paths exist before initParams are applied, which means setInitParams only has an
     * effect if it is called before that callback runs.
     */
    private fun initEngineWrapper() {
        if (!hasLocalView) return
        val rtcEngine = engine ?: return

        engineWrapper.initialize(
            EngineConfig(
                context = context,
                rtcEngine = rtcEngine,
                renderManager = EffectManager.renderManager(),
                eventCallback = EventCallback(
                    onBeautyStats = {
                    },
                    onEffectInitialized = {
                        //update resPath and effectType
                        EffectManager.initialize(context)
                        initParams?.let {
                            engineWrapper.updateEffectNodes(
                                it.params,
                                EffectManager.stickerPath(),
                                EffectManager.filterPath(),
                                EffectManager.makeupPath()
                            )
                            engineWrapper.setIntensity(
                                it.groupId,
                                it.defaultValue,
                            )
                            engineWrapper.getStatus(it.groupType)
                        }
                    },
                    onEffectDestroyed = {
                        EffectManager.release()
                    }
                ),
                captureMode = CaptureMode.Agora,
                0L,
                false,
                CameraConfig()
            )
        )
        // Local preview frames are mirrored; setupLocalView sets its own mirror mode on the
        // canvas.
        engineWrapper.setMirror(true)
    }


    private fun createEngine() {
        try {
            // These callbacks are the only place that changes joined and relayActive and invokes
            // userStateListener.
            eventHandler = object : IRtcEngineEventHandler() {
                override fun onUserOffline(uid: Int, reason: Int) {
                    Log.e("LJX", "onUserOffline uid=$uid")
                    userStateListener?.invoke(
                        uid,
                        false
                    )
                }

                override fun onError(error: Int) = logError(error)

                override fun onFirstRemoteVideoDecoded(
                    uid: Int,
                    width: Int,
                    height: Int,
                    elapsed: Int
                ) {
                    Log.e("LJX", "onFirstRemoteVideoDecoded uid=$uid")
                    userStateListener?.invoke(uid, true)
                }


                // State 1 marks the relay as active. State 3 clears it and calls startRelay again
                // with the most recent destination, unless stopRelay has already cleared
                // relayChannel.
                override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
                    super.onChannelMediaRelayStateChanged(state, code)
                    Log.e("LJX", "onChannelMediaRelayStateChanged state=$state code=$code")
                    when (state) {
                        1 -> {
                            relayActive.set(true)
                        }

                        3 -> {
                            relayActive.set(false)
                            //状态3时按最近的目标频道重新转发
                            relayChannel?.let { startRelay(it) }
                        }
                    }
                }

                override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                    Log.e("LJX", "onJoinChannelSuccess channel=$channel uid=$uid")
                    joined.set(true)
                }

                //停止推流
                override fun onLeaveChannel(stats: RtcStats?) {
                    super.onLeaveChannel(stats)
                    joined.set(false)
                    Log.e("LJX", "onLeaveChannel")
                }

                //主播进来
                override fun onUserJoined(uid: Int, elapsed: Int) {
                    super.onUserJoined(uid, elapsed)
                    Log.e("LJX", "onUserJoined uid=$uid")

                }


            }
            // The app id comes from the current UserSession2. Any exception in setup is caught
            // below, which can leave engine null, and every later engine call uses a null-safe
            // call.
            engine = RtcEngine.create(
                context,
                UserSession2.get().agoraId,
                eventHandler
            )
            if (engine == null) return
            engine!!.enableExtension(
                "agora_video_filters_clear_vision",
                "clear_vision",
                true
            )
            engine!!.setParameters("{\"engine.video.enable_hw_decoder\": true}") //enable_hardware_decoder
            engine!!.enableVideo()
            // Local capture is enabled only when there is a container, so an instance without one
            // can receive video but never publish it.
            engine!!.enableLocalVideo(hasLocalView)

            if (hasLocalView) setVideoEncoderConfig(VideoDimensions.VD_1280x720)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 适配滤镜下使用，只需适配主播端
     */
    fun setEffectIntensity(type: Int, intensity: Float) {
        // Has no effect without a container, because the effect processor is never initialized in
        // that case.
        if (!hasLocalView) return
        engineWrapper.setFilter(type, intensity)
    }

    /**
     * 设置角色
     */
    fun setClientRole(clientRole: Int) {
        // The role is stored first so that a later joinChannel reuses it, even if engine is null
        // now.
        role = clientRole
        //根据角色设置观众延迟级别
        engine?.setClientRole(clientRole, ClientRoleOptions().apply {
            audienceLatencyLevel = mapLatencyLevel(clientRole)
        })
    }

    /**
     * 设置视频参数
     */
    fun setVideoEncoderConfig(videoDimensions: VideoDimensions, bitrate: Int = STANDARD_BITRATE) {
        // Uses 24 fps and adaptive orientation, and when bandwidth drops the encoder keeps the
        // frame rate and gives up resolution or quality instead; createEngine calls this with
        // 1280x720 at the standard bitrate.
        engine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                videoDimensions,
                FRAME_RATE.FRAME_RATE_FPS_24,
                bitrate,
                ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            ).apply {
                degradationPrefer =
                    VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE

            }
        )
    }

    /**
     * 设置远端画面
     */
    fun setupRemoteView(uid: Int, view: View?) {
        // Removing the SurfaceView's on-top and media-overlay z-order keeps remote video from
        // drawing above other views in the window.
        if (view is SurfaceView) {
            view.setZOrderOnTop(false)
            view.setZOrderMediaOverlay(false)
        }
        engine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    /**
     * 设置本地画面
     */
    fun setupLocalView() {
        // Each call creates and adds a new SurfaceView, so repeated calls stack views in the
        // container; uid 0 means the local user.
        container?.let { rootLayout ->
            val localView = SurfaceView(context)
            engine?.setupLocalVideo(VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0).apply {
                mirrorMode = 2
            })
            rootLayout.addView(localView)
        }
    }

    /**
     * 切换摄像机
     */
    fun switchCamera() {
        engine?.switchCamera()
    }

    fun setCameraTorch(open: Boolean) {
        engine?.setCameraTorchOn(open)
    }

    fun muteLocalAudio() {
        localAudioMuted = true
        engine?.muteLocalAudioStream(true)
    }

    /**
     * 离开频道并销毁引擎
     */
    fun release2() {
        // The channel is left before engine is nulled and the SDK is destroyed. Once engine is
        // null, every public method becomes a no-op. The effect processor is released only when a
        // container exists, which is the only case where it was initialized.
        if (engine == null) return
        engine!!.leaveChannel()
        engine = null
        relayChannel = null
        if (relayActive.get()) stopRelay()
        if (hasLocalView) engineWrapper.release()
        RtcEngine.destroy()
    }

    /**
     * 停止PK
     */
    fun stopRelay() {
        // Clearing relayChannel first stops the state callback from restarting the relay after
        // this stop.
        relayChannel = null
        engine?.stopChannelMediaRelay()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // In the background, the preview stops and the microphone is muted. ON_RESUME restarts
            // the preview, unmutes unless muteLocalAudio was called, and keeps the screen awake.
            Lifecycle.Event.ON_PAUSE -> {
                if (hasLocalView) engine?.stopPreview()
                engine?.muteLocalAudioStream(true)
            }

            Lifecycle.Event.ON_RESUME -> {
                if (hasLocalView) engine?.startPreview()
                engine?.muteLocalAudioStream(localAudioMuted)
                PowerUtil.keepAwake(context)
            }

            // Wake-lock handling is paired: ON_RESUME keeps the screen awake and ON_STOP allows
            // sleep again.
            Lifecycle.Event.ON_STOP -> PowerUtil.allowSleep()
            Lifecycle.Event.ON_DESTROY -> {
                // After release2 the observer removes itself, so no lifecycle events reach the
                // released engine.
                release2()
                source.lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }

    /**
     * Reading engineWrapper here creates the processor lazily, even for an instance with no
     * container that never initializes it.
     */
    fun isReady(): Boolean = engineWrapper.isInitialized()

    /**
     * 加入频道
     * @param channelId
     * @param uid
     */
    fun joinChannel(channelId: String, uid: Int) {
        // Guarded by joined, so repeated calls after a confirmed join do nothing.
        if (joined.get()) return
        val channelMediaOptions = ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            clientRoleType = role
            audienceLatencyLevel = mapLatencyLevel(role)
        }
        // A zero result means the call was accepted, and any nonzero code is shown through
        // logError; a null engine returns silently with no error.
        val res = engine?.joinChannel(
            "",
            channelId,
            uid,
            channelMediaOptions
        ) ?: return
        if (res != 0) {
            logError(res)
        }
    }

    /**
     * 开始PK
     * @param destChannel
     */
    fun startRelay(destChannel: String) {
        relayChannel = destChannel
        // The relay source channel is named after the session user's idx, and the destination
        // channel name also serves as its key in the configuration.
        val srcInfo = ChannelMediaInfo(UserSession2.get().idx.toString(), null, 0)
        val destChannelInfo = ChannelMediaInfo(destChannel, null, 0)
        val channelMediaRelayConfiguration = ChannelMediaRelayConfiguration().apply {
            setSrcChannelInfo(
                srcInfo
            )
            setDestChannelInfo(destChannel, destChannelInfo)

        }
        // startOrUpdate lets a second startRelay with a new destination update the running relay
        // instead of starting a second one.
        engine?.startOrUpdateChannelMediaRelay(channelMediaRelayConfiguration)
    }

    fun leaveChannel() {
        // Resets the stored role to audience, so the next joinChannel joins as audience unless
        // setClientRole is called first.
        role = Constants.CLIENT_ROLE_AUDIENCE
        engine?.leaveChannel()
    }

    /**
     * 是否接受远端画面和相应
     */
    fun muteAllRemote(mute: Boolean) {
        // Audio and video are muted or unmuted together for all remote users.
        engine?.muteAllRemoteAudioStreams(mute)
        engine?.muteAllRemoteVideoStreams(mute)
    }

    /**
     * 滑条的值 适配美颜下使用
     * @param value
     */
    fun setBeautyLevel(key: Int, value: Float) {
        if (!hasLocalView) return
        // Adjusts the intensity of one beauty key on the effect processor, and does nothing
        // without a container.
        engineWrapper.setIntensity(key, value)
    }

    /**
     * 开关美颜 适配美颜下使用
     */
    fun setBeautyStyle(group: Int) {
        if (!hasLocalView) return
        // Calls getStatus on the processor for the chosen group, the same call onEffectInitialized
        // makes with the initial groupType.
        engineWrapper.getStatus(group)
    }

    companion object {
    }
}
