package app.net

import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

object SafeRequest {

    /** The result, or null after a failure, which goes to onError (cancellation still cancels). */
    suspend fun <T> execute(request: Await<T>, onError: (Throwable) -> Unit): T? = request.tryAwait(onError)
}
