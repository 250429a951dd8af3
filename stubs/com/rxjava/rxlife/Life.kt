// Stands in for RxLife's Kotlin extensions in package com.rxjava.rxlife (RxLife is not served here):
// life binds a subscription to a lifecycle owner (disposed on ON_DESTROY), a View (disposed when it is
// detached) or a Scope; lifeOnMain also moves emissions to the main thread first.
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, Binder.OwnerBinder(owner))

fun <T : Any> Observable<T>.life(scope: Scope): ObservableLife<T> = ObservableLife(this, Binder.ScopeBinder(scope))

fun <T : Any> Flowable<T>.life(owner: LifecycleOwner): FlowableLife<T> = FlowableLife(this, Binder.OwnerBinder(owner))

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> =
    ObservableLife(observeOn(AndroidSchedulers.mainThread()), Binder.OwnerBinder(owner))

fun <T : Any> Observable<T>.lifeOnMain(view: View): ObservableLife<T> =
    ObservableLife(observeOn(AndroidSchedulers.mainThread()), Binder.ViewBinder(view, false))

fun <T : Any> Observable<T>.lifeOnMain(scope: Scope): ObservableLife<T> =
    ObservableLife(observeOn(AndroidSchedulers.mainThread()), Binder.ScopeBinder(scope))

fun Completable.lifeOnMain(owner: LifecycleOwner): CompletableLife =
    CompletableLife(observeOn(AndroidSchedulers.mainThread()), Binder.OwnerBinder(owner))

fun Completable.lifeOnMain(view: View): CompletableLife =
    CompletableLife(observeOn(AndroidSchedulers.mainThread()), Binder.ViewBinder(view, false))

/** Disposes the subscription unless it is null or already disposed. */
fun Disposable?.cancel() {
    RxLife.dispose(this)
}

/** Disposes the subscription unless it is null or already disposed. */
fun Disposable?.disposedBy() {
    RxLife.dispose(this)
}
