// Stands in for rxhttp.wrapper.param.RxHttp, the class RxHttp's annotation processor generates (RxHttp is
// not served here), with its RxHttpNoBodyParam / RxHttpFormParam / RxHttpJsonParam and ObservableCall.
// Requests go over OkHttp (RxHttpPlugins.getOkHttpClient()). A relative URL is resolved against the
// default domain: the system property "rxhttp.domain" (tests and the start command point it at the
// local server; there is no built-in address). Responses are read by SmartParser (the envelope is
// described there) or written to a file for downloads.
package rxhttp.wrapper.param

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.DownloadParser
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

abstract class RxHttp<P : Param<P>, R : RxHttp<P, R>> internal constructor(private val param: P) {

    private var assemblyEnabled = true
    private var assembled = false
    internal var cacheMode = CacheMode.ONLY_NETWORK
        private set

    fun getParam(): P = param

    fun getUrl(): String = param.url

    fun add(key: String, value: Any?): R {
        param.add(key, value)
        return self()
    }

    /** With false, RxHttpPlugins' param-assembly callback (common parameters and headers) is skipped. */
    fun setAssemblyEnabled(enabled: Boolean): R {
        assemblyEnabled = enabled
        return self()
    }

    fun setCacheMode(mode: CacheMode): R {
        cacheMode = mode
        return self()
    }

    fun <T : Any> toObservable(type: Type): ObservableCall<T> =
        ObservableCall(this) { SmartParser.wrap(type) }

    fun toObservableString(): ObservableCall<String> =
        ObservableCall(this) { SmartParser.wrap(String::class.java) }

    /** Emits destPath once the body is written there. */
    fun toDownloadObservable(destPath: String): ObservableCall<String> =
        ObservableCall(this) { progress -> DownloadParser(destPath, progress) }

    internal fun buildRequest(uploadProgress: ((Progress) -> Unit)?): Request {
        synchronized(this) {
            if (assemblyEnabled && !assembled) {
                assembled = true
                RxHttpPlugins.onParamAssembly(param)
            }
        }
        val request = param.buildRequest()
        val body = request.body
        if (uploadProgress == null || body == null) return request
        return request.newBuilder().method(request.method, ProgressRequestBody(body, uploadProgress)).build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): R = this as R

    companion object {
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(FormParam(url, Method.POST))

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(JsonParam(url, Method.POST))
    }
}

class RxHttpNoBodyParam internal constructor(param: NoBodyParam) :
    RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpFormParam internal constructor(param: FormParam) :
    RxHttp<FormParam, RxHttpFormParam>(param) {

    fun addFile(key: String, file: File): RxHttpFormParam {
        getParam().addFile(key, file)
        return this
    }

    fun addFiles(key: String, files: List<File>): RxHttpFormParam {
        files.forEach { getParam().addFile(key, it) }
        return this
    }
}

class RxHttpJsonParam internal constructor(param: JsonParam) :
    RxHttp<JsonParam, RxHttpJsonParam>(param)

/**
 * The request as an Observable: each subscription sends it once on an io() thread and emits the parsed
 * value there, then completes. Disposing cancels the call. With onMainProgress, the progress, the value, the
 * error and the completion all come on the main thread, as RxHttp delivers them through the progress scheduler.
 */
class ObservableCall<T : Any> internal constructor(
    private val rxHttp: RxHttp<*, *>,
    private val progress: ((Progress) -> Unit)? = null,
    private val onMain: Boolean = false,
    private val parserOf: (((Progress) -> Unit)?) -> Parser<T>,
) : Observable<T>() {

    /** Upload progress (form with files) or download progress, delivered on the main thread (and the answer, too). */
    fun onMainProgress(consumer: Consumer<Progress>): ObservableCall<T> =
        ObservableCall(rxHttp, { p -> AndroidSchedulers.mainThread().scheduleDirect { consumer.accept(p) } }, true, parserOf)

    /** Runs [event] on the main thread after the progress posted before it when onMainProgress asked for it. */
    private fun deliver(event: () -> Unit) {
        if (onMain) AndroidSchedulers.mainThread().scheduleDirect(event) else event()
    }

    override fun subscribeActual(observer: Observer<in T>) {
        val exchange = Exchange(rxHttp, parserOf(progress), progress)
        val disposable = Disposable.fromAction { exchange.cancel() }
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        Schedulers.io().scheduleDirect {
            val value = try {
                exchange.execute()
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                deliver { if (!disposable.isDisposed) observer.onError(e) }
                return@scheduleDirect
            }
            deliver {
                if (!disposable.isDisposed) observer.onNext(value)
                if (!disposable.isDisposed) observer.onComplete()
            }
        }
    }
}

/** The request as an Await: each await() sends it once on an io() thread; cancelling cancels the call. */
internal class CallAwait<T>(
    private val rxHttp: RxHttp<*, *>,
    private val parser: Parser<T>,
) : Await<T> {

    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val exchange = Exchange(rxHttp, parser, null)
        cont.invokeOnCancellation { exchange.cancel() }
        Schedulers.io().scheduleDirect {
            cont.resumeWith(runCatching { exchange.execute() })
        }
    }
}

/** One sending of a request: the cache mode, the OkHttp call, the parsing. */
internal class Exchange<T>(
    private val rxHttp: RxHttp<*, *>,
    private val parser: Parser<T>,
    private val uploadProgress: ((Progress) -> Unit)?,
) {
    @Volatile
    private var call: Call? = null

    @Volatile
    private var canceled = false

    fun cancel() {
        canceled = true
        call?.cancel()
    }

    fun execute(): T {
        val request = rxHttp.buildRequest(uploadProgress)
        val cache = RxHttpPlugins.cache
        val mode = rxHttp.cacheMode
        if (mode == CacheMode.ONLY_NETWORK || cache == null) return parser.onParse(network(request))
        val key = rxHttp.getParam().cacheKey(RxHttpPlugins.excludeCacheKeys)
        if (mode == CacheMode.ONLY_CACHE) {
            val bytes = cache.read(key) ?: throw IOException("No cached response: ${request.url}")
            return parser.onParse(cached(request, bytes))
        }
        val response = try {
            network(request)
        } catch (e: IOException) {
            val bytes = cache.read(key) ?: throw e
            return parser.onParse(cached(request, bytes))
        }
        if (!response.isSuccessful) return parser.onParse(response)
        val contentType = response.body?.contentType()
        val bytes = response.use { it.body!!.bytes() }
        cache.write(key, bytes)
        return parser.onParse(response.newBuilder().body(bytes.toResponseBody(contentType)).build())
    }

    private fun network(request: Request): Response {
        val c = RxHttpPlugins.getOkHttpClient().newCall(request)
        call = c
        if (canceled) c.cancel()
        RxHttpPlugins.log("--> ${request.method} ${request.url}") { null }
        val response = c.execute()
        RxHttpPlugins.log("<-- ${response.code} ${request.url}") {
            val type = response.body?.contentType()
            if (type?.type == "text" || type?.subtype?.contains("json") == true) response.peekBody(1L shl 20).string() else null
        }
        return response
    }

    private fun cached(request: Request, bytes: ByteArray): Response = Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .body(bytes.toResponseBody(null as MediaType?))
        .build()
}

/** Reports how much of the body has been written, in whole percent. */
internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (Progress) -> Unit,
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var last = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                if (total > 0) {
                    val percent = (written * 100 / total).toInt()
                    if (percent != last) {
                        last = percent
                        onProgress(Progress(percent))
                    }
                }
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
