package coroutine

import app.net.ApiRequest
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.newAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/** The request as an Await read with parser. */
fun <T> ApiRequest.fetch(parser: Parser<T>): Await<T> = toAwait(parser)

/** A failure gives what onError makes of it instead (cancellation still cancels). */
fun <T> Await<T>.onErrorReturn(onError: suspend (Throwable) -> T): Await<T> = newAwait {
    try {
        this.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
