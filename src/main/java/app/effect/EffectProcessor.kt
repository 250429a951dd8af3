package app.effect

/**
 * Effect Processor
 */
interface EffectProcessor {
    /**
     * Initialize effect module.
     *
     * @param config config for initialization.
     */
    fun initialize(config: EngineConfig): Int

    /**
     * Enable or disable the mirror.
     *
     * @param mirror true for mirror, otherwise not.
     */
    fun setMirror(mirror: Boolean): Int

    /**
     * Get the status for the resource match the effect type.
     *
     * @param type Type of effect.
     */
    fun getStatus(type: Int): Int

    /**
     * Enable beauty.
     *
     * @param type Type of effect.
     * @param intensity Intensity for effect.
     */
    fun setIntensity(type: Int, intensity: Float): Int

    /**
     * Enable filter.
     *
     * @param type Type of effect.
     * @param value Intensity for effect.
     */
    fun setFilter(type: Int, value: Float): Int

    /**
     * Update the effect nodes.
     *
     * @param nodes Effect node with intensity
     * @param path Root node path
     * @param key Root node key
     * @param value Root node value
     */
    fun updateEffectNodes(
        nodes: Map<Int, Float>,
        path: String,
        key: String,
        value: String
    ): Int

    /**
     * Return true if the module has initialized, otherwise false.
     */
    fun isInitialized(): Boolean

    /**
     * Release the module.
     */
    fun release(): Int
}
