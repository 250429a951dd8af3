/*
 * Static accessors, callable from Java, that return the Android main-thread scheduler or RxJava's
 * shared io scheduler.
 */
package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the app observes and subscribes on.
 */
object SchedulerProvider {

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Same scheduler as mainThread.
     */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
