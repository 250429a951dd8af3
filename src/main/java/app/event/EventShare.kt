package app.event

/**
 * The result of a share: [type] is the channel shared to (for example "wx") and [status] is
 * "success", "cancel" or "fail".
 */
class EventShare {
    var type: String = ""
    var status: String = ""

    val isSuccess: Boolean
        get() = status == "success"

    val channel: String
        get() = type
}
