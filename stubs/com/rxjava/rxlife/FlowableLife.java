// Stands in for com.rxjava.rxlife.FlowableLife of RxLife (not served here): a Flowable whose subscription
// is disposed when what it is bound to ends (see life).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class FlowableLife<T> {

    private final Flowable<T> upstream;
    private final Binder binder;

    FlowableLife(Flowable<T> upstream, Binder binder) {
        this.upstream = upstream;
        this.binder = binder;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe(onNext));
    }
}
