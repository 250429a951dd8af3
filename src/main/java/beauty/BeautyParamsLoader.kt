/*
 * Builds BeautyParams from two preference strings: four selected positions and 21 percentages.
 * parseParams turns the percentages into fractions and resets groups that a position marks as off.
 * It then maps list slots to item type codes and takes the group id and its value from the third
 * position. defaultParams parses the built-in defaults the same way.
 */
package beauty

import app.device.PrefsUtils

object BeautyParamsLoader {
    fun loadSavedParams(): BeautyParams {
        // Both strings must use exactly ", " between numbers; other spacing makes toInt throw.
        val savedPositions = PrefsUtils.getString2("beauty_positions", "101, 200, 300, 400")
        val savedParams =
            PrefsUtils.getString2("beauty_params", "60, 60, 40, 30, 40, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50")
        return parseParams(savedParams!!, savedPositions!!)
    }

    private fun parseParams(savedParams: String, savedPositions: String): BeautyParams {
        val positions =
            savedPositions.split(", ").map { it.toInt() }
        val params =
            savedParams.split(", ").map { it -> it.toInt() / 100f }
                .toMutableList()

        // Position 100 zeroes types 101–106, and position 200 resets the five shape values to 0.5.
        // With the default "101", type 101 keeps 0.6.
        if (positions[0] == 100) {
            for (i in 0 until 6) {
                params[i] = 0f
            }
        }

        if (positions[1] == 200) {
            for (i in 6 until 11) {
                params[i] = 0.5f
            }
        }

        // Slots 4 and 5 map to 106 and 105, in that order.
        val paramMap: Map<Int, Float> = mapOf(
            101 to params[0],
            102 to params[1],
            103 to params[2],
            104 to params[3],
            106 to params[4],
            105 to params[5],
            201 to params[6],
            202 to params[7],
            203 to params[8],
            204 to params[9],
            205 to params[10],
            301 to params[11],
            302 to params[12],
            303 to params[13],
            304 to params[14],
            305 to params[15],
            306 to params[16],
            307 to params[17],
            308 to params[18],
            309 to params[19],
            310 to params[20]
        )
        // With the defaults, positions[2] is 300, which has no key in the map, so the value falls
        // back to 0.5.
        return BeautyParams(
            positions[2],
            paramMap[positions[2]] ?: 0.5f, positions[3], paramMap
        )
    }

    fun defaultParams(): BeautyParams {
        return parseParams(
            "60, 60, 40, 30, 40, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50",
            "101, 200, 300, 400"
        )
    }
}
