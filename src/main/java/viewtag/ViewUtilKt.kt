/*
 * Releases the holders stored in view tags, across a whole view tree or a group's direct children,
 * creating an empty holder on any view that has none.
 */
package viewtag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import app.res.ViewIds

private val tagKey = ViewIds.tagKey
private val flagKey = ViewIds.flagKey

fun View.releaseViewTree() {
    allViews.forEach { view -> view.getOrCreateHolder().releaseAll() }
}

/**
 * Reaches only the direct children, not the group itself or deeper descendants.
 */
fun ViewGroup.releaseGroupTree() {
    children.forEach { child -> child.getOrCreateHolder().releaseAll() }
}

private fun View.getOrCreateHolder() = (getTag(tagKey) as ReleasableHolder?)
    ?: ReleasableHolder().apply { setTag(tagKey, this) }

fun View.setReleaseFlag(released: Boolean) {
    setTag(flagKey, released)
}
