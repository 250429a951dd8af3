/*
 * Holds the latest Context and pushes it to registered listeners. setContext notifies every
 * listener, and a listener added while a context is set receives it at once, so late subscribers
 * still see the current value.
 */
package app.util.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextDispatcher {
    @Volatile
    private var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextListener>()
    @Synchronized
    fun addListener(listener: ContextListener) {
        val context = context
        // After clearContext, new listeners get no call until setContext runs again.
        if (context != null) {
            listener.onContextChanged(context)
        }
        listeners += listener
    }

    fun clearContext() {
        context = null
    }

    @Synchronized
    fun setContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.onContextChanged(context)
        }
    }
}
