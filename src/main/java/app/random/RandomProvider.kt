package app.random

import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class RandomProvider : RandomSource() {

    override fun getRandom(): java.util.Random {
        // Each thread gets its own generator, so concurrent callers never share or lock one
        // instance.
        return ThreadLocalRandom.current()
    }
}
