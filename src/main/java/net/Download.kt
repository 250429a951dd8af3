package net

import app.net.ApiRequest
import rxhttp.wrapper.param.ObservableCall

/** Downloads the URL (a GET) to destPath; emits destPath when the file is written. */
fun ApiRequest.download(destPath: String): ObservableCall<String> = downloadCall(destPath)

fun ApiRequest.downloadTo(destPath: String): ObservableCall<String> = downloadCall(destPath)

/** Adds a parameter. */
fun ApiRequest.of(key: String, value: Any?): ApiRequest = add(key, value)
