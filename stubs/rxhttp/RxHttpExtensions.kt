// Stands in for the coroutine extensions of RxHttp in package rxhttp (RxHttp is not served here):
// requests as Await / Flow, and the Await operators the app uses.
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp

import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.async as startAsync
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.CallAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.DownloadParser
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

fun <T> RxHttp<*, *>.toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

inline fun <reified T> RxHttp<*, *>.toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(typeOf<T>().javaType))

/** Writes the body to destPath and gives destPath. */
fun RxHttp<*, *>.toDownload(destPath: String): Await<String> = CallAwait(this, DownloadParser(destPath, null))

/** Sends the request when collected and emits the parsed value. */
fun <T> RxHttp<*, *>.toFlow(parser: Parser<T>): Flow<T> = flow { emit(toAwait(parser).await()) }

/** Downloads to destPath when collected and emits destPath. */
fun RxHttp<*, *>.toFlow(destPath: String): Flow<String> = flow { emit(toDownload(destPath).await()) }

fun <T> newAwait(block: suspend () -> T): Await<T> = object : Await<T> {
    override suspend fun await(): T = block()
}

fun <T, R> Await<T>.map(transform: suspend (T) -> R): Await<R> = newAwait { transform(this.await()) }

/** A failure gives item instead (cancellation still cancels). */
fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = newAwait {
    try {
        this.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        item
    }
}

/** Runs again after a failure, waiting period ms first, at most times more times, while test says so. */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: suspend (Throwable) -> Boolean = { true },
): Await<T> = newAwait {
    var left = times
    var result: T
    while (true) {
        try {
            result = this.await()
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (left <= 0 || !test(e)) throw e
            left--
            delay(period)
        }
    }
    result
}

/**
 * Starts awaiting now in scope. A failure stays in the Deferred (its await() throws it) and does not
 * cancel scope; cancelling scope cancels it.
 */
fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> {
    val job = SupervisorJob(scope.coroutineContext[Job])
    val deferred = scope.startAsync(job) { this@async.await() }
    deferred.invokeOnCompletion { job.complete() }
    return deferred
}

/** The value, or null after a failure, which goes to onCatch (cancellation still cancels). */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    onCatch?.invoke(e)
    null
}

/** The value, or null after a failure, which goes to onCatch (cancellation still cancels). */
suspend fun <T> Deferred<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    onCatch?.invoke(e)
    null
}
