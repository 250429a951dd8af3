/*
 * topLevel returns the largest positive medal value with its level, ties going to the higher
 * level, else (0, 0); e.g. (3, 5, 5) gives (12, 5).
 */
package com.evleto.live.model

class MedalLevels(val medal10: Int, val medal11: Int, val medal12: Int) {
    fun topLevel(): Pair<Int, Int> {
        return when {
            medal12 >= medal11 && medal12 >= medal10 && medal12 > 0 -> Pair(12, medal12)
            medal11 >= medal10 && medal11 > 0 -> Pair(11, medal11)
            medal10 > 0 -> Pair(10, medal10)
            else -> Pair(0, 0)
        }
    }
}
