package app.effect

/**
 * Beauty data reported through [EventCallback.onBeautyStats].
 */
class BeautyStats
