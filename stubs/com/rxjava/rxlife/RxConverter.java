// Stands in for com.rxjava.rxlife.RxConverter of RxLife (not served here): what RxLife.to / toMain give,
// for Observable.to(...) and Completable.to(...).
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>, CompletableConverter<CompletableLife> {

    private final Binder binder;
    private final boolean onMain;

    RxConverter(Binder binder, boolean onMain) {
        this.binder = binder;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream, binder);
    }

    @Override
    public CompletableLife apply(Completable upstream) {
        return new CompletableLife(onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream, binder);
    }
}
