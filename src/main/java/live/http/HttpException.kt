package live.http

import app.error.ErrorHandler

/** A failed request seen by its server error code; -1 when the failure carries none. */
class HttpException(val error: Throwable) {

    val code: Int
        get() = ErrorHandler.getErrorCode(error)

    /** Toasts the server's message for the failure, or fallback when it carries none. */
    fun showMessage(fallback: String?): String = ErrorHandler.handle(error, fallback)
}
