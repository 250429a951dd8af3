/*
 * Extension factories that let a Fragment declare its arguments by key. Each typed variant passes
 * its fixed default to argument, which wraps the fragment, key and default in a FragmentArgument.
 * parcelableArgument goes through requiredArgument to a RequiredFragmentArgument, which takes no
 * default.
 */
package app.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The default is null, unlike stringArgumentWithDefault, whose default is an empty string.
 */
fun Fragment.stringArgument(key: String): FragmentArgument<String?> {
    return argument(key, null)
}

fun <V> Fragment.argument(key: String, defaultValue: V): FragmentArgument<V> {
    return FragmentArgument(this, key, defaultValue)
}

fun <V> Fragment.requiredArgument(key: String): RequiredFragmentArgument<V> {
    return RequiredFragmentArgument(this, key)
}

fun Fragment.booleanArgument(key: String, defaultValue: Boolean = false): FragmentArgument<Boolean> {
    return argument(key, defaultValue)
}

fun Fragment.floatArgument(key: String, defaultValue: Float = 0f): FragmentArgument<Float> {
    return argument(key, defaultValue)
}

fun Fragment.intArgument(key: String, defaultValue: Int = 0): FragmentArgument<Int> {
    return argument(key, defaultValue)
}

fun Fragment.longArgument(key: String, defaultValue: Long = 0): FragmentArgument<Long> {
    return argument(key, defaultValue)
}

/**
 * V is inferred at the call site, and only its Parcelable bound is checked at compile time.
 */
fun <V : Parcelable> Fragment.parcelableArgument(key: String): RequiredFragmentArgument<V> {
    return requiredArgument(key)
}

fun Fragment.stringArgumentWithDefault(key: String, defaultValue: String = ""): FragmentArgument<String> {
    return argument(key, defaultValue)
}
