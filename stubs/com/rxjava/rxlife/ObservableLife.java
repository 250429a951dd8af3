// Stands in for com.rxjava.rxlife.ObservableLife of RxLife (not served here): an Observable whose
// subscription is disposed when what it is bound to ends (see RxLife, life, lifeOnMain).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Binder binder;

    ObservableLife(Observable<T> upstream, Binder binder) {
        this.upstream = upstream;
        this.binder = binder;
    }

    public Disposable subscribe() {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe());
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe(onNext, onError));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe(onNext, onError, onComplete));
    }
}
