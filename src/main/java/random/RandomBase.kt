package random

import java.util.Random

/**
 * A RandomSource that draws every number from the java.util.Random a subclass supplies.
 */
abstract class RandomBase : RandomSource() {

    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntBounded(bound: Int): Int = random.nextInt(bound)
}
