@file:OptIn(ExperimentalStdlibApi::class)

package app.net

import app.device.ImageUrls
import app.error.ErrorHandler
import app.web.UrlBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

/**
 * A request to the app's server (or any absolute URL), built up and then sent over RxHttp, or
 * turned into a URL for a web page.
 *
 * A relative path is resolved against the default domain (see rxhttp.wrapper.param.Param), or
 * against the H5 base (ImageUrls.baseUrl) after withBaseUrl(). GET sends the parameters as the
 * query; POST sends them as a form, multipart once a file is added (a GET with files is sent as
 * POST). Every request also gets the common parameters and headers of ApiConfig.initHttp. Answers
 * are read from the server's envelope (see SmartParser) as the type the caller asks for.
 *
 * The URL forms (url, buildUrl, toUrl, toUrlBuilder) are the absolute URL with the parameters as
 * query and without the common parameters.
 */
class ApiRequest private constructor(private val path: String, private var post: Boolean) {

    private val params = ArrayList<Pair<String, Any?>>()
    private val headers = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Pair<String, File>>()
    private var cacheMode = CacheMode.ONLY_NETWORK
    private var h5Base = false
    private var converterType: Type? = null

    fun add(key: String, value: Any?): ApiRequest {
        params.add(key to value)
        return this
    }

    fun addParam(key: String, value: Any?): ApiRequest = add(key, value)

    fun withParam(key: String, value: Any?): ApiRequest = add(key, value)

    fun addQuery(key: String, value: Any?): ApiRequest = add(key, value)

    fun addAll(map: Map<String, *>): ApiRequest {
        for ((key, value) in map) add(key, value)
        return this
    }

    fun params(map: Map<String, *>): ApiRequest = addAll(map)

    fun addFile(key: String, file: File): ApiRequest {
        files.add(key to file)
        return this
    }

    /** A null path adds no file. */
    fun addFile(key: String, path: String?): ApiRequest = if (path == null) this else addFile(key, File(path))

    fun addFiles(key: String, files: List<File>): ApiRequest {
        for (file in files) addFile(key, file)
        return this
    }

    /** Adds a header. */
    fun request(name: String, value: String): ApiRequest {
        headers.add(name to value)
        return this
    }

    fun setCacheMode(mode: CacheMode): ApiRequest {
        cacheMode = mode
        return this
    }

    /** Sends the request as POST. */
    fun post(): ApiRequest {
        post = true
        return this
    }

    /** Resolves a relative path against the H5 base (ImageUrls.baseUrl) instead of the default domain. */
    fun withBaseUrl(): ApiRequest {
        h5Base = true
        return this
    }

    fun build(): ApiRequest = this

    // ---- URL forms ----

    val url: String
        get() = buildUrl()

    fun buildUrl(): String {
        val get = RxHttp.get(target())
        for ((key, value) in params) get.add(key, value)
        return get.getParam().url
    }

    fun toUrl(): String = buildUrl()

    fun toUrlBuilder(): UrlBuilder = UrlBuilder(this)

    fun newBuilder(): UrlBuilder = UrlBuilder(copy())

    // ---- sending ----

    /** The type that execute (package scope) parses the answer as. */
    fun converter(type: Type): ApiRequest {
        converterType = type
        return this
    }

    fun <T : Any> toObservable(type: Type): Observable<T> = rxHttp().toObservable(type)

    fun <T : Any> parse(type: Type): Observable<T> = toObservable(type)

    inline fun <reified T : Any> parse(): Observable<T> = toObservable(typeOf<T>().javaType)

    fun <T : Any> parseAs(type: Type): Observable<T> = toObservable(type)

    fun <T : Any> setParser(type: Type): Observable<T> = toObservable(type)

    fun <T : Any> asClass(clazz: Class<T>): Observable<T> = toObservable(clazz)

    fun <T : Any> toObservableList(clazz: Class<T>): Observable<List<T>> =
        toObservable(TypeToken.getParameterized(List::class.java, clazz).type)

    fun <T> toAwait(parser: Parser<T>): Await<T> = rxHttp().toAwait(parser)

    inline fun <reified T> toAwait(): Await<T> = toAwait(SmartParser.wrap<T>(typeOf<T>().javaType))

    /** Sends the request and ignores the answer; a failure is only logged. */
    fun execute(): Disposable =
        toObservable<String>(String::class.java).subscribe({}, { ErrorHandler.log(it) })

    internal fun converterType(): Type =
        converterType ?: throw IllegalStateException("No converter type for $path")

    /** The request over RxHttp, sent when its result is subscribed to or awaited. */
    private fun rxHttp(): RxHttp<*, *> =
        if (post || files.isNotEmpty()) {
            RxHttp.postForm(target()).also { form ->
                fill(form)
                for ((key, file) in files) form.addFile(key, file)
            }
        } else {
            RxHttp.get(target()).also { fill(it) }
        }

    /** A GET of the URL with the parameters as query, for a download. */
    internal fun downloadCall(destPath: String): ObservableCall<String> =
        RxHttp.get(target()).also { fill(it) }.toDownloadObservable(destPath)

    internal fun copy(): ApiRequest {
        val copy = ApiRequest(path, post)
        copy.params.addAll(params)
        copy.headers.addAll(headers)
        copy.files.addAll(files)
        copy.cacheMode = cacheMode
        copy.h5Base = h5Base
        copy.converterType = converterType
        return copy
    }

    private fun <P : Param<P>, R : RxHttp<P, R>> fill(rxHttp: RxHttp<P, R>) {
        for ((key, value) in params) rxHttp.add(key, value)
        for ((name, value) in headers) rxHttp.getParam().addHeader(name, value)
        rxHttp.setCacheMode(cacheMode)
    }

    private fun target(): String {
        if (!h5Base || path.startsWith("http://") || path.startsWith("https://")) return path
        val base = ImageUrls.baseUrl.trimEnd('/')
        return if (path.startsWith("/")) base + path else "$base/$path"
    }

    /** The request factories of ApiRequest as an object (ApiRequest.instance / factory / builder). */
    object Factory {
        fun get(url: String): ApiRequest = ApiRequest.get(url)

        fun post(url: String): ApiRequest = ApiRequest.post(url)

        fun newRequest(url: String): ApiRequest = ApiRequest.post(url)

        fun url(url: String): ApiRequest = ApiRequest.post(url)
    }

    companion object {
        @JvmStatic
        val instance: Factory get() = Factory

        @JvmStatic
        val factory: Factory get() = Factory

        @JvmStatic
        val builder: Factory get() = Factory

        @JvmStatic
        fun get(url: String): ApiRequest = ApiRequest(url, false)

        @JvmStatic
        fun post(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun postForm(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun upload(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun create(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun build(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun url(url: String): ApiRequest = ApiRequest(url, true)

        @JvmStatic
        fun getUrl(url: String): ApiRequest = ApiRequest(url, false)

        @JvmStatic
        fun buildWithParams(url: String): ApiRequest = ApiRequest(url, false)

        @JvmStatic
        fun from(url: String): ApiRequest = ApiRequest(url, false)

        @JvmStatic
        fun forUrl(url: String): ApiRequest = ApiRequest(url, false)

        /** A URL (or a GET of it) to build up with parameters. */
        @JvmStatic
        fun of(url: String): UrlBuilder = UrlBuilder(ApiRequest(url, false))

        @JvmStatic
        fun parse(url: String): UrlBuilder = UrlBuilder(ApiRequest(url, false))

        @JvmStatic
        fun fromPath(url: String): UrlBuilder = UrlBuilder(ApiRequest(url, false))
    }
}
