package app.web

import app.net.ApiRequest
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Type

/**
 * A URL built up with query parameters, mostly for web pages: url / build / toUrl is the absolute
 * URL (a relative path resolved against the default domain) with the parameters as query. It can
 * also be fetched as a GET (or POST after post()) through resultType / parse.
 */
class UrlBuilder internal constructor(private val request: ApiRequest) {

    fun addParam(key: String, value: Any?): UrlBuilder {
        request.add(key, value)
        return this
    }

    fun param(key: String, value: Any?): UrlBuilder = addParam(key, value)

    fun set(key: String, value: Any?): UrlBuilder = addParam(key, value)

    fun post(): UrlBuilder {
        request.post()
        return this
    }

    val url: String
        get() = request.buildUrl()

    fun build(): String = url

    fun toUrl(): String = url

    fun buildUrl(): String = url

    fun toUrlString(): String = url

    /** A copy to add parameters to; this builder stays as it is. */
    fun newBuilder(): UrlBuilder = request.newBuilder()

    fun toUrlBuilder(): UrlBuilder = this

    /** The URL with its parameters as a request. */
    fun toRequest(): ApiRequest = request

    fun <T : Any> resultType(clazz: Class<T>): Observable<T> = request.asClass(clazz)

    fun <T : Any> parse(type: Type): Observable<T> = request.parse(type)

    companion object {
        @JvmStatic
        fun create(url: String): UrlBuilder = ApiRequest.of(url)
    }
}
