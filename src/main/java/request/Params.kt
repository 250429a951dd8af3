package request

import app.net.ApiRequest

/** Adds a parameter. */
fun ApiRequest.put(key: String, value: Any?): ApiRequest = add(key, value)
