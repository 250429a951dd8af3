/*
 * Works like ObserveForeverConsumer but tags reported exceptions "observe inline", so Bugly
 * reports show which path failed.
 */
package app.config

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer
import com.tencent.bugly.crashreport.CrashReport

class ObserveInlineConsumer<T>(private val observer: Observer<T>) : Consumer<Any> {
    override fun accept(t: Any) {
        try {
            observer.onChanged(t as T)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("observe inline  " + t, e))
        }
    }
}
