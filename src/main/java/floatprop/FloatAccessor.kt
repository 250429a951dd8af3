package floatprop

/**
 * Reads and writes one float value.
 */
interface FloatAccessor {
    fun getValue(): Float

    fun setValue(value: Float)
}
