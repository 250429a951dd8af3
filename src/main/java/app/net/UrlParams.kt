/*
 * Helpers callable from Java. addParam and appendParam both return builder.addParam's result, and
 * addQuery first turns the request into a builder with toUrlBuilder.
 */
package app.net

import app.web.UrlBuilder

/** Query parameters added to a URL being built. */
object UrlParams {

    @JvmStatic
    fun addQuery(request: ApiRequest, key: String, value: Any?): UrlBuilder =
        request.toUrlBuilder().addParam(key, value)

    @JvmStatic
    fun addParam(builder: UrlBuilder, key: String, value: Any?): UrlBuilder = builder.addParam(key, value)

    @JvmStatic
    fun appendParam(builder: UrlBuilder, key: String, value: Any?): UrlBuilder = builder.addParam(key, value)
}
