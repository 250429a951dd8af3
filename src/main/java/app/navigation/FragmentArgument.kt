/*
 * Lazily reads one fragment argument by key, falling back to defaultValue when it is absent or of
 * another type, and caches any non-null result.
 */
package app.navigation

import androidx.fragment.app.Fragment

class FragmentArgument<V>(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: V
) : Lazy<V> {
    private var cachedValue: V? = null

    override fun isInitialized(): Boolean = cachedValue != null

    override val value: V
        get() = cachedValue ?: ((fragment.arguments?.get(key) as? V) ?: defaultValue).also {
            cachedValue = it
        }
}
