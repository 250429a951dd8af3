package app.http

import app.net.ResponseParser
import java.lang.reflect.Type

/** The parser that reads the server's answer envelope as type. */
object TypeFactory {

    @JvmStatic
    fun <T> create(type: Type): ResponseParser<T> = ResponseParser.of(type)
}
