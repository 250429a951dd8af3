/*
 * Lazy delegate that reads one key from the host fragment's arguments on first access and caches
 * the result.
 */
package app.navigation

import androidx.fragment.app.Fragment

/**
 * Fragment`参数Holder
 * 注意务必使用参数Key准确，否则该属性代理会抛出异常
 * V: Fragment的参数类型
 * fragment: 宿主Fragment
 * key: Fragment的参数Key
 */
class RequiredFragmentArgument<V>(
    private val fragment: Fragment,
    private val key: String
) : Lazy<V> {

    private var cachedValue: V? = null

    override fun isInitialized(): Boolean {
        return cachedValue != null
    }

    /**
     * A missing key or null value throws each time it is read, because only a non-null value is
     * cached.
     */
    override val value: V
        get() = cachedValue ?: fragment.arguments?.get(key)?.let {
            @Suppress("UNCHECKED_CAST")
            it as? V
        }?.also { cachedValue = it } ?: throw IllegalArgumentException("Fragment $this does not have argument by $key")
}
