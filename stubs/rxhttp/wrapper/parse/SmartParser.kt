// Stands in for rxhttp.wrapper.parse.SmartParser of RxHttp (not served here): reads the server's
// response envelope and hands on its data as the requested type.
//
// The envelope (HTTP 200): {"code": 100, "msg": "...", "data": <payload>}
// - "code" (number or string) 100 is success; any other code fails with ParseException(code as text, msg).
// - "data" is converted with Gson to the requested type. For String the data is handed on as is when it
//   is a JSON string, and as its JSON text otherwise.
// - Missing or null "data": a String request gets "msg" (or "" without one); any other type fails with
//   ParseException(code, msg).
// A body that is not such an object fails with ParseException("-1", ...); a non-2xx status fails with an
// IOException. The body passes through RxHttpPlugins' result decoder before it is read.
package rxhttp.wrapper.parse

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.GsonUtil

class SmartParser<T> private constructor(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val text = response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message}: ${it.request.url}")
            RxHttpPlugins.decode(it.body!!.string())
        }
        val root: JsonElement? = try {
            JsonParser.parseString(text)
        } catch (e: JsonParseException) {
            null
        }
        if (root == null || !root.isJsonObject || !root.asJsonObject.has("code")) {
            throw ParseException("-1", "Not a response envelope: " + text.take(200))
        }
        val envelope = root.asJsonObject
        val code = envelope.get("code").asString
        val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString
        if (code != SUCCESS_CODE) throw ParseException(code, msg)
        val data = envelope.get("data")
        if (data == null || data.isJsonNull) {
            if (type == String::class.java) return (msg ?: "") as T
            throw ParseException(code, msg ?: "No data")
        }
        if (type == String::class.java) {
            return (if (data.isJsonPrimitive) data.asString else data.toString()) as T
        }
        return GsonUtil.gson.fromJson(data, type)
    }

    companion object {
        internal const val SUCCESS_CODE = "100"

        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
