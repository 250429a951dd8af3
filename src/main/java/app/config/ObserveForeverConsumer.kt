package app.config

import androidx.lifecycle.Observer
import bc.d_2
import com.tencent.bugly.crashreport.CrashReport

/**
 * Unchecked cast to T. Exceptions are reported to CrashReport and never propagate to the stream.
 */
class ObserveForeverConsumer<T>(private val observer: Observer<T>) : d_2<Any> {

    override fun a(t: Any) {
        try {
            observer.onChanged(t as T)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("observeForever inline  " + t, e))
        }
    }
}
