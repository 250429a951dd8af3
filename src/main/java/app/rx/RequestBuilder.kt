package app.rx

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.FlowableLife
import com.rxjava.rxlife.ObservableLife
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The lifecycle bindings of this package in function form, stream first: an Observable is
 * delivered on the main thread, a Flowable on the scheduler it already
 * observes on; both end with the owner.
 */
object RequestBuilder {

    @JvmStatic
    fun <T : Any> bind(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bind(flowable: Flowable<T>, owner: LifecycleOwner): FlowableLife<T> = flowable.bind(owner)

    @JvmStatic
    fun <T : Any> bindTo(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindToOwner(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindToLifecycle(flowable: Flowable<T>, owner: LifecycleOwner): FlowableLife<T> = flowable.bind(owner)

    /** Bound to the owner, delivered on the main thread (its callers, the Me tab's profile and countdown, set views). */
    @JvmStatic
    fun <T : Any> life(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> lifeOnMain(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> observe(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindOnMain(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindLifecycle(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindViewLifecycle(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bind(owner)

    @JvmStatic
    fun <T : Any> bindEvents(flowable: Flowable<T>, owner: LifecycleOwner): FlowableLife<T> = flowable.bind(owner)
}
