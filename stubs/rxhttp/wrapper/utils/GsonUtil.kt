// Stands in for rxhttp.wrapper.utils.GsonUtil of RxHttp (not served here): JSON to objects with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType

object GsonUtil {

    internal val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun fromJson(json: String, type: KType): Any? = gson.fromJson(json, type.javaType)
}
