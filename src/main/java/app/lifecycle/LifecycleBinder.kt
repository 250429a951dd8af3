package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.rx.bindLifecycle
import com.rxjava.rxlife.FlowableLife
import com.rxjava.rxlife.ObservableLife
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The app.rx lifecycle bindings in function form: an Observable is delivered on the main thread,
 * a Flowable on the scheduler it already observes on; both end with the owner.
 */
object LifecycleBinder {

    @JvmStatic
    fun <T : Any> bind(flowable: Flowable<T>, owner: LifecycleOwner): FlowableLife<T> = flowable.bindLifecycle(owner)

    @JvmStatic
    fun <T : Any> bind(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = observable.bindLifecycle(owner)

    @JvmStatic
    fun <T : Any> bindFlowable(flowable: Flowable<T>, owner: LifecycleOwner): FlowableLife<T> = flowable.bindLifecycle(owner)

    @JvmStatic
    fun <T : Any> bindObservable(observable: Observable<T>, owner: LifecycleOwner): ObservableLife<T> =
        observable.bindLifecycle(owner)

    @JvmStatic
    fun <T : Any> bindRequest(request: Observable<T>, owner: LifecycleOwner): ObservableLife<T> = request.bindLifecycle(owner)
}
