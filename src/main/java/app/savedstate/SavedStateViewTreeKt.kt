package app.savedstate

import android.view.View

/**
 * Set the [SavedStateOwner] associated with this [View].
 *
 * @param owner SavedStateOwner to set
 */
fun View.set(owner: SavedStateOwner?) {
    // Passing null stores null under this tag, clearing any owner set before.
    setTag(ViewTags.savedStateOwner, owner)
}
