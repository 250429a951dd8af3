/*
 * Gives RandomBase its random by calling randomHolder.get() on each access instead of keeping one
 * instance.
 */
package random

import java.util.Random

class RandomProvider : RandomBase() {

    private val randomHolder = RandomThreadLocal()

    override val random: Random get() = randomHolder.get()
}
