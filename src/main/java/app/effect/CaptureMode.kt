package app.effect

/**
 * An enum for different capture mode.
 */
enum class CaptureMode {
    /**
     * Chooses how video frames are captured, via EngineConfig.captureMode.
     */
    Agora,
    Custom
}
