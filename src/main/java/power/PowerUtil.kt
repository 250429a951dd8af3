package power

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowManager
import java.lang.ref.WeakReference

/** Keeps the screen on while a stream is live, through the window of the activity showing it. */
object PowerUtil {
    private var window: WeakReference<Window>? = null

    /** Keeps the screen on while the activity behind context is shown; a context without one is ignored. */
    fun keepAwake(context: Context) {
        val activity = context.findActivity() ?: return
        allowSleep()
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window = WeakReference(activity.window)
    }

    /** Lets the screen turn off again. */
    fun allowSleep() {
        window?.get()?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window = null
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        while (context != null) {
            if (context is Activity) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}
