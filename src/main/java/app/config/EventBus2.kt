/*
 * Provides a process-wide publish/subscribe channel. post pushes any object into one serialized
 * processor, and subscribers take a Flowable filtered by class from it. They use it either raw or
 * through the two observe helpers, which move delivery to the main thread and report observer
 * failures to Bugly instead of ending the stream. Events posted before a subscription exists are
 * not replayed to it.
 */
package app.config

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.rxjava.rxlife.life
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer

object EventBus2 {

    /**
     * toSerialized lets post be called from several threads at once, because the processor then
     * delivers the onNext calls one at a time. A PublishProcessor keeps no history.
     */
    private val subject = io.reactivex.rxjava3.processors.PublishProcessor.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }

    fun <T : Any> eventsOfType(clazz: Class<T>): Flowable<T> {
        // ofType keeps events that are instances of clazz, subclasses included, and drops every
        // other event for this subscriber.
        return subject.ofType(clazz)
    }

    /**
     * The same stream as eventsOfType, under the other names callers use.
     */
    fun <T : Any> ofType(clazz: Class<T>): Flowable<T> = eventsOfType(clazz)

    fun <T : Any> eventsOf(clazz: Class<T>): Flowable<T> = eventsOfType(clazz)

    fun <T : Any> observe(clazz: Class<T>): Flowable<T> = eventsOfType(clazz)

    fun <T : Any> toObservable(clazz: Class<T>): Flowable<T> = eventsOfType(clazz)

    @JvmStatic
    fun <T : Any> observeWithLifecycle(owner: LifecycleOwner, clazz: Class<T>, observer: Observer<T>) {
        val observable = eventsOfType(clazz)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
        observable.life(owner)
            .subscribe(Consumer<Any> { t ->
                try {
                    // Catching here keeps a throwing observer from cancelling the subscription.
                    // The cast is unchecked, but ofType has already matched the class.
                    observer.onChanged(t as T)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("observe $t", e))
                }
            })
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun <T : Any> observeForever(clazz: Class<T>, observer: Observer<T>) {
        // The returned Disposable is dropped, so this subscription lasts as long as the process.
        eventsOfType(clazz)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .subscribe(Consumer<Any> { param ->
                try {
                    observer.onChanged(param as T)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("observeForever  $param", e))
                }
            })
    }
}
