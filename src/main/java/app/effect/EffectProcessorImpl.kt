package app.effect

import effect.EffectManager

/**
 * The effect processor over the beauty SDK's renderer. The renderer draws nothing on this machine
 * (its stand-in is plain), so this keeps the settings it is given and follows the module's states:
 * initialised (only with the beauty licence), then released, with the error codes of [ErrorCode] for
 * calls out of turn.
 */
internal class EffectProcessorImpl : EffectProcessor {

    private var config: EngineConfig? = null
    private var released = false
    private var mirror = false
    private val intensities = HashMap<Int, Float>()

    override fun initialize(config: EngineConfig): Int {
        if (this.config != null) return ErrorCode.ERROR_HAS_INITIALIZED.code
        // The beauty SDK does not start without its licence (looked for again, it may have been downloaded since
        // start-up): the processor stays uninitialised and refuses every setting.
        EffectManager.init(config.context)
        if (!EffectManager.hasLicense()) return ErrorCode.ERROR_PROCESS_DISABLE.code
        this.config = config
        released = false
        config.eventCallback?.onEffectInitialized?.invoke()
        return ErrorCode.ERROR_OK.code
    }

    override fun setMirror(mirror: Boolean): Int = whenReady { this.mirror = mirror }

    /**
     * 1 while an intensity is set for the type, else 0.
     */
    override fun getStatus(type: Int): Int = if (intensities.containsKey(type)) 1 else 0

    override fun setIntensity(type: Int, intensity: Float): Int = whenReady { intensities[type] = intensity }

    override fun setFilter(type: Int, value: Float): Int = setIntensity(type, value)

    /**
     * Effect nodes need their resources: with no resource path (no beauty licence) nothing is set.
     */
    override fun updateEffectNodes(nodes: Map<Int, Float>, path: String, key: String, value: String): Int {
        if (path.isEmpty()) return ErrorCode.ERROR_PROCESS_DISABLE.code
        return whenReady { intensities.putAll(nodes) }
    }

    override fun isInitialized(): Boolean = config != null

    override fun release(): Int {
        val config = config ?: return ErrorCode.ERROR_HAS_RELEASED.code
        this.config = null
        released = true
        intensities.clear()
        config.eventCallback?.onEffectDestroyed?.invoke()
        return ErrorCode.ERROR_OK.code
    }

    private inline fun whenReady(block: () -> Unit): Int = when {
        released -> ErrorCode.ERROR_HAS_RELEASED.code
        config == null -> ErrorCode.ERROR_HAS_NOT_INITIALIZED.code
        else -> {
            block()
            ErrorCode.ERROR_OK.code
        }
    }
}
