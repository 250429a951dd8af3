package insets

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reports a running IME animation to onOffset: while it runs, how far the deferred inset types
 * (the IME) reach above the persistent ones (the system bars) at the bottom, in pixels. When an
 * IME animation ends it reports Integer.MAX_VALUE if the IME ended shown and Integer.MIN_VALUE if
 * it ended hidden; neither is a real offset.
 */
class KeyboardInsetsCallback(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int,
    private val onOffset: (Int) -> Unit
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    private var imeVisible = false

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        onOffset(deferredOffset(insets, persistentInsetTypes, deferredInsetTypes).bottom)
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and deferredInsetTypes != 0) {
            onOffset(if (imeVisible) Int.MAX_VALUE else Int.MIN_VALUE)
        }
    }
}
