package app.rx

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.FlowableLife
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.rxjava.rxlife.Scope
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

// Binding Rx streams to what they serve, over RxLife. An Observable bound to a lifecycle owner or
// a view delivers on the main thread; a Flowable keeps the scheduler it already observes on. The
// subscription is disposed when the owner is destroyed, the view is detached or the scope (a
// ScopeViewModel) is cleared.

/**
 * Bound to the view model scope; results arrive on the main thread, where its callers set LiveData values and show
 * toasts.
 */
fun <T : Any> Observable<T>.bindLife(scope: Scope): ObservableLife<T> = lifeOnMain(scope)

/** Bound to the view model scope; results arrive on the main thread. */
fun <T : Any> Observable<T>.bindLifeOnMain(scope: Scope): ObservableLife<T> = lifeOnMain(scope)

/** Same as bindLifeOnMain. */
fun <T : Any> Observable<T>.bindRequest(scope: Scope): ObservableLife<T> = lifeOnMain(scope)

/** A request bound to the view model scope, answered on the main thread. */
fun <T : Any> request(request: Observable<T>, scope: Scope): ObservableLife<T> = request.lifeOnMain(scope)

/** A request bound to the view model scope, answered on the thread the request observes on. */
fun <T : Any> requestOn(request: Observable<T>, scope: Scope): ObservableLife<T> = request.life(scope)

fun <T : Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Flowable<T>.bindLifecycle(owner: LifecycleOwner): FlowableLife<T> = life(owner)

/**
 * Bound to the view: disposed when it is detached. Unless ignoreAttach, a view that is not
 * attached yet disposes the subscription at once.
 */
fun <T : Any> Observable<T>.bindLifecycle(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    to(RxLife.toMain<T>(view, ignoreAttach))

fun <T : Any> Observable<T>.life(view: View, ignoreAttach: Boolean = false): ObservableLife<T> =
    bindLifecycle(view, ignoreAttach)

fun <T : Any> Observable<T>.bind(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Observable<T>.bind(scope: Scope): ObservableLife<T> = lifeOnMain(scope)

fun <T : Any> Flowable<T>.bind(owner: LifecycleOwner): FlowableLife<T> = life(owner)

fun <T : Any> Observable<T>.bindFragment(fragment: Fragment): ObservableLife<T> = lifeOnMain(fragment)

fun <T : Any> Observable<T>.bindObservableLifecycle(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Observable<T>.send(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Observable<T>.sendOnMain(owner: LifecycleOwner): ObservableLife<T> = lifeOnMain(owner)

fun <T : Any> Flowable<T>.scopedTo(owner: LifecycleOwner): FlowableLife<T> = life(owner)

/**
 * Bound to the lifecycle of the activity that hosts the view, or to the view itself when its
 * context is no lifecycle owner.
 */
fun <T : Any> Observable<T>.activity(view: View): ObservableLife<T> {
    val owner = view.context.findLifecycleOwner()
    return if (owner != null) lifeOnMain(owner) else bindLifecycle(view)
}

/** Bound to the view; execute subscribes. */
fun <T : Any> Observable<T>.withCtx(view: View): ViewRequest<T> = ViewRequest(bindLifecycle(view))

class ViewRequest<T : Any> internal constructor(private val life: ObservableLife<T>) {

    fun execute(onNext: Consumer<in T>): Disposable = life.subscribe(onNext)
}

private fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context != null) {
        if (context is LifecycleOwner) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
