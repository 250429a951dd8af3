/*
 * Adapts a getter and setter lambda pair into a FloatAccessor and builds a FloatProperty around
 * it.
 */
package floatprop

private fun createAccessor(setter: (Float) -> Unit, getter: () -> Float): FloatAccessor
{
    return object : FloatAccessor
    {
        override fun getValue(): Float
        {
            return getter.invoke()
        }

        override fun setValue(value: Float)
        {
            setter.invoke(value)
        }

    }
}


fun createFloatProperty(setter: (Float) -> Unit, getter: () -> Float, default: Float): FloatProperty
{
    val accessor = createAccessor(setter, getter)
    // NaN means no default, so the constructor without one is chosen instead.
    if (default.isNaN())
    {
        return FloatProperty(accessor)
    }
    return FloatProperty(accessor, default)
}
