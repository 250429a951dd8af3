package app.config

import androidx.lifecycle.Observer
import bc.d_2
import com.tencent.bugly.crashreport.CrashReport

/**
 * Unchecked cast to T. A throwing observer is reported to CrashReport and never rethrown.
 */
class ObserveInlineConsumer<T>(private val observer: Observer<T>) : d_2<Any> {
    override fun a(t: Any) {
        try {
            observer.onChanged(t as T)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("observe inline  " + t, e))
        }
    }
}
