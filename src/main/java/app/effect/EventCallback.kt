package app.effect

/**
 * Callback for some event
 *
 * @property onBeautyStats 美颜相关数据
 * @property onEffectInitialized 美颜资源初始化完毕
 * @property onEffectDestroyed 美颜相关资源销毁
 */
data class EventCallback(
    val onBeautyStats: ((BeautyStats) -> Unit)? = null,
    val onEffectInitialized: (() -> Unit)? = null,
    val onEffectDestroyed: (() -> Unit)? = null
)
