/*
 * Extension shorthands that pass the key and value to the receiver's own add method.
 */
package app.net

import app.web.UrlBuilder

fun UrlBuilder.addQuery(key: String, value: Any?): UrlBuilder = addParam(key, value)

fun ApiRequest.withParams(key: String, value: Any?): ApiRequest = add(key, value)
