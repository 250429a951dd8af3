package floatprop

/**
 * A float value reached through accessor, with an optional default; NaN means no default.
 */
class FloatProperty(val accessor: FloatAccessor, val defaultValue: Float) {

    constructor(accessor: FloatAccessor) : this(accessor, Float.NaN)
}
