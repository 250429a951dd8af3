package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import bc.d_2
import com.tencent.bugly.crashreport.CrashReport
import yb.e_2

object EventBus2 {

    /**
     * Serialized, so post() may be called from any thread while events still reach subscribers one
     * at a time.
     */
    private val subject = qc.b_2.v<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }

    /**
     * Filters by class, so instances of subclasses of clazz also pass.
     */
    fun <T> eventsOfType(clazz: Class<T>): e_2<T> {
        return subject.ofType(clazz)
    }

    @JvmStatic
    fun <T> observeWithLifecycle(owner: LifecycleOwner, clazz: Class<T>, observer: Observer<T>) {
        val observable = eventsOfType(clazz)
            .observeOn(xb.c_2.e(), false, 256)
        mb.b_2.a(observable, owner)
            .a(d_2<Any> { t ->
                try {
                    observer.onChanged(t as T)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("observe $t", e))
                }
            })
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T> observeForever(clazz: Class<T>, observer: Observer<T>) {
        // This subscription is never disposed and lives as long as the process. Calling this twice
        // delivers every event twice.
        eventsOfType(clazz)
            .observeOn(xb.c_2.e(), false, 256)
            .n(d_2<Any> { param ->
                try {
                    observer.onChanged(param as T)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("observeForever  $param", e))
                }
            })
    }
}
