// Stands in for rxhttp.RxHttpPlugins of RxHttp (not served here): the OkHttp client every request goes
// through, plus the app-wide settings: logging, the response cache, the param-assembly callback that
// adds common parameters and headers to each request, and the decoder every response body passes.
package rxhttp

import android.util.Log
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import java.io.File
import java.io.StringWriter
import okhttp3.OkHttpClient
import okio.ByteString.Companion.encodeUtf8
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.utils.GsonUtil

object RxHttpPlugins {

    @Volatile
    private var client: OkHttpClient? = null
    private var debug = false
    private var segmentPrint = false
    private var indentJson = 0
    internal var cache: ResponseCache? = null
        private set
    internal var excludeCacheKeys: Set<String> = emptySet()
        private set
    private var onParamAssembly: ((Param<*>) -> Unit)? = null
    private var resultDecoder: ((String) -> String)? = null

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins {
        this.client = client
        return this
    }

    /** Logs each request and its response; segmentPrint splits long logs, indentJson pretty-prints JSON bodies. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentJson: Int): RxHttpPlugins {
        this.debug = debug
        this.segmentPrint = segmentPrint
        this.indentJson = indentJson
        return this
    }

    /** The cache that requests with a CacheMode other than ONLY_NETWORK use, trimmed to maxSize bytes. */
    fun setCache(directory: File, maxSize: Long): RxHttpPlugins {
        cache = ResponseCache(File(directory, "RxHttpCache"), maxSize)
        return this
    }

    /** Parameters left out of the cache key, so requests differing only in them share a cached response. */
    fun setExcludeCacheKeys(vararg keys: String): RxHttpPlugins {
        excludeCacheKeys = keys.toSet()
        return this
    }

    /** Called once for each request before it is sent, unless the request turned assembly off. */
    fun setOnParamAssembly(callback: (Param<*>) -> Unit): RxHttpPlugins {
        onParamAssembly = callback
        return this
    }

    fun setResultDecoder(decoder: (String) -> String): RxHttpPlugins {
        resultDecoder = decoder
        return this
    }

    /** The client given to init, or a default one when init was not called. */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient =
        client ?: synchronized(this) { client ?: OkHttpClient().also { client = it } }

    internal fun onParamAssembly(param: Param<*>) {
        onParamAssembly?.invoke(param)
    }

    internal fun decode(body: String): String = resultDecoder?.invoke(body) ?: body

    internal fun log(title: String, body: () -> String?) {
        if (!debug) return
        var text = body() ?: ""
        if (indentJson > 0 && text.isNotEmpty()) {
            text = try {
                val out = StringWriter()
                val writer = JsonWriter(out)
                writer.setIndent(" ".repeat(indentJson))
                GsonUtil.gson.toJson(JsonParser.parseString(text), writer)
                out.toString()
            } catch (e: Exception) {
                text
            }
        }
        val message = if (text.isEmpty()) title else "$title\n$text"
        if (segmentPrint) {
            message.chunked(3000).forEach { Log.d("RxHttp", it) }
        } else {
            Log.d("RxHttp", message)
        }
    }
}

/** Response bodies on disk, one file per cache key, oldest files removed beyond maxSize bytes. */
internal class ResponseCache(private val directory: File, private val maxSize: Long) {

    @Synchronized
    fun read(key: String): ByteArray? {
        val file = file(key)
        return if (file.isFile) file.readBytes() else null
    }

    @Synchronized
    fun write(key: String, bytes: ByteArray) {
        directory.mkdirs()
        file(key).writeBytes(bytes)
        val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (f in files) {
            if (total <= maxSize) break
            total -= f.length()
            f.delete()
        }
    }

    private fun file(key: String) = File(directory, key.encodeUtf8().sha256().hex())
}
