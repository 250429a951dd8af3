/*
 * Calls Throwable.addSuppressed through reflection, looked up once when AddSuppressedMethods is
 * first used. If no matching method is found, addSuppressed silently does nothing.
 */
package platform.suppressed

import java.lang.reflect.Method
import random.RandomProvider
import random.RandomSource

open class SuppressedExceptionHelper{
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultPlatformRandom():RandomSource{
        return RandomProvider()
    }

    private object AddSuppressedMethods {

        private val methods: Array<Method> = Throwable::class.java.methods

        /**
         * The name check runs first, so single() only sees the parameter list of a method named
         * addSuppressed.
         */
        val addSuppressedMethod: Method? = methods.find { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }
        val getSuppressedMethod: Method? = methods.find { it.name == "getSuppressed" }
    }

}
