package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves view with a running insets animation: by how far the deferred inset types (e.g. the IME)
 * reach beyond the persistent ones (e.g. the system bars). The translation is reset when the
 * animation ends, as the root's padding then takes over (see DeferringInsetsCallback).
 * dispatchMode is WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP (0) or
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE (1).
 */
open class ContentInsetsAnimationCallback(
    private val view: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    init {
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of the same WindowInsetsCompat.Type values"
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val diff = deferredOffset(insets, persistentInsetTypes, deferredInsetTypes)
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }
}

/**
 * The list's insets animation callback, as ContentInsetsAnimationCallback.
 */
class ListInsetsAnimationCallback(
    view: View,
    persistentInsetTypes: Int,
    deferredInsetTypes: Int,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) : ContentInsetsAnimationCallback(view, persistentInsetTypes, deferredInsetTypes, dispatchMode)

/**
 * How far the deferred inset types reach beyond the persistent ones on each side, never negative.
 */
internal fun deferredOffset(insets: WindowInsetsCompat, persistentInsetTypes: Int, deferredInsetTypes: Int): Insets {
    val typesInset = insets.getInsets(deferredInsetTypes)
    val otherInset = insets.getInsets(persistentInsetTypes)
    return Insets.max(Insets.subtract(typesInset, otherInset), Insets.NONE)
}
