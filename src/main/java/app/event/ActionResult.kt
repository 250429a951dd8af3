package app.event

/**
 * The result of a payment. [message] tells why it did not succeed.
 */
class ActionResult {
    var success: Boolean = false
    var message: String = ""

    fun isSuccess(): Boolean = success

    fun message(): String = message
}
