package app.util.context

import android.content.Context

/**
 * Told the context each time ContextDispatcher gets a new one.
 */
fun interface ContextListener {
    fun onContextChanged(context: Context)
}
