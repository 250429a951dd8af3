/*
 * Gives RandomBase the calling thread's ThreadLocalRandom, fetched anew on every access.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import random.RandomBase

class RandomProvider : RandomBase() {

    override val random: java.util.Random get() {
        return ThreadLocalRandom.current()
    }
}
