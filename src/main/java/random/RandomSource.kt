/*
 * Abstract integer source whose companion is itself a RandomSource, so RandomSource.nextInt() can
 * be called directly.
 */
package random

import java.io.Serializable
import platform.suppressed.PlatformRandomFactory

abstract class RandomSource {

    abstract fun nextInt(): Int
    abstract fun nextIntBounded(bound: Int): Int

    companion object Default : RandomSource(), Serializable {

        /**
         * Made once by PlatformRandomFactory when the companion initializes; both overrides
         * delegate to it.
         */
        private val instance: RandomSource = PlatformRandomFactory.create()

        override fun nextInt(): Int = instance.nextInt()
        override fun nextIntBounded(bound: Int): Int = instance.nextIntBounded(bound)
    }
}
