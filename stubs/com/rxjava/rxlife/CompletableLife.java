// Stands in for com.rxjava.rxlife.CompletableLife of RxLife (not served here): a Completable whose
// subscription is disposed when what it is bound to ends (see RxLife, lifeOnMain).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public class CompletableLife {

    private final Completable upstream;
    private final Binder binder;

    CompletableLife(Completable upstream, Binder binder) {
        this.upstream = upstream;
        this.binder = binder;
    }

    public Disposable subscribe(Action onComplete) {
        return binder.subscribe(end -> upstream.doFinally(end).subscribe(onComplete));
    }
}
