/*
 * Gives java.lang.reflect.Proxy a handler that answers Object's equals, hashCode and toString by
 * proxy identity, so proxies compare and hash as distinct objects and print as NoOp@ followed by a
 * hex identity hash. An overload of those names with other parameters gets the default value, like
 * every other method.
 */
package app.device

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Handlers for java.lang.reflect.Proxy listeners whose callbacks should do nothing: every call
 * returns null, or the zero value when the method returns a primitive.
 */
object EventHandlerProxy {

    @JvmStatic
    fun createHandler(): InvocationHandler = InvocationHandler { proxy, method, args ->
        when (method.name) {
            "equals" -> if (method.parameterTypes.size == 1) proxy === args?.get(0) else defaultValue(method)
            "hashCode" -> if (method.parameterTypes.isEmpty()) System.identityHashCode(proxy) else defaultValue(method)
            "toString" -> if (method.parameterTypes.isEmpty()) "NoOp@" + Integer.toHexString(System.identityHashCode(proxy)) else defaultValue(method)
            else -> defaultValue(method)
        }
    }

    /**
     * Matches only primitive class objects. Boxed return types such as java.lang.Integer fall to
     * else and get null.
     */
    private fun defaultValue(method: Method): Any? = when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }
}
