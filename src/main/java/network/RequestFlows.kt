package network

import app.net.ApiRequest
import app.net.CallFlow
import app.net.ResponseParser
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/** The request as a Flow that can report upload progress (see CallFlow). */
fun <T : Any> ApiRequest.toFlow(parser: ResponseParser<T>): CallFlow<T> =
    CallFlow(toObservable(parser.type))

fun <T> ApiRequest.toAwaitable(parser: Parser<T>): Await<T> = toAwait(parser)

/** The value, or null after a failure, which goes to onError (cancellation still cancels). */
suspend fun <T> Await<T>.awaitOrNull(onError: (Throwable) -> Unit): T? = tryAwait(onError)
