package app.effect

import android.content.Context
import com.effectsar.labcv.effectsdk.RenderManager
import io.agora.rtc2.RtcEngine

/**
 * Config for effect processing
 * 作用：管理特效引擎初始化所需的所有依赖组件和配置参数
 */
data class EngineConfig(
    /** Android 上下文 */
    val context: Context,
    /** 声网RTC引擎实例 */
    val rtcEngine: RtcEngine,
    /** 效果渲染管理器 */
    val renderManager: RenderManager,
    /** Callback for some events */
    val eventCallback: EventCallback?,
    /** Capture mode for video frame */
    val captureMode: CaptureMode,
    /** Duration for get beauty data. */
    val statsDuration: Long,
    /** Enable get beauty data */
    val statsEnable: Boolean,
    /** Settings for camera mirror */
    val cameraConfig: CameraConfig,
)
