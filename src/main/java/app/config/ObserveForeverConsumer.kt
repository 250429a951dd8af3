/*
 * Adapts a LiveData Observer to an Rx Consumer. It casts each item to T unchecked and reports any
 * exception to Bugly instead of rethrowing it, so the subscription continues.
 */
package app.config

import androidx.lifecycle.Observer
import io.reactivex.rxjava3.functions.Consumer
import com.tencent.bugly.crashreport.CrashReport

class ObserveForeverConsumer<T>(private val observer: Observer<T>) : Consumer<Any> {

    override fun accept(t: Any) {
        try {
            observer.onChanged(t as T)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("observeForever inline  " + t, e))
        }
    }
}
