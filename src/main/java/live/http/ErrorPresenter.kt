package live.http

import app.error.ErrorHandler

/** Shows a failed request to the user: the server's message, or the network / default error text. */
class ErrorPresenter(private val error: Throwable) {

    fun show(): String = ErrorHandler.handle(error)
}
