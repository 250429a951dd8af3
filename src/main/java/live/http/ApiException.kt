package live.http

import app.error.ErrorHandler

/** A failed request: its server error code (-1 when none) and the message to show for it. */
class ApiException(cause: Throwable) : Exception(cause.message, cause) {

    val errorCode: Int = ErrorHandler.getErrorCode(cause)

    /** Toasts the server's message, or fallback when the answer carried none. */
    fun show(fallback: String?): String = ErrorHandler.handle(cause!!, fallback)
}
