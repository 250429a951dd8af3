package app.net

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

/** Reads the server's answer envelope (see SmartParser) as type; the type stays readable for upload flows. */
class ResponseParser<T> private constructor(val type: Type) : Parser<T> {

    private val parser: Parser<T> = SmartParser.wrap(type)

    override fun onParse(response: Response): T = parser.onParse(response)

    companion object {
        @JvmStatic
        fun <T> of(type: Type): ResponseParser<T> = ResponseParser(type)

        @JvmStatic
        fun <T> wrap(type: Type): ResponseParser<T> = ResponseParser(type)
    }
}
