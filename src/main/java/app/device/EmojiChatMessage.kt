package app.device

/**
 * Holds the emoji prefix of chat messages, taken from app config entry 3 when configs load.
 */
object EmojiChatMessage {

    @JvmStatic
    var prefix: String? = null
}
