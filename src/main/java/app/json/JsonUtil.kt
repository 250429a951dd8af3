package app.json

import com.google.gson.Gson

/**
 * JSON text of an object, as Gson writes it; null becomes "null".
 */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
