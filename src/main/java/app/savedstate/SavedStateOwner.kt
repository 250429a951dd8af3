package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * An interface which has a [SavedStateRegistry].
 */
interface SavedStateOwner : LifecycleOwner {
    /**
     * Returns the [SavedStateRegistry] owned by this object.
     * @return The [SavedStateRegistry] owned by this object.
     */
    val savedStateRegistry: SavedStateRegistry
}
