package live.http

import app.error.ErrorHandler

/** A failed request seen by its server error code; -1 when the failure carries none. */
class HttpException(val error: Throwable) {

    val code: Int
        get() = ErrorHandler.getErrorCode(error)
}
