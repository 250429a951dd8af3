// Stands in for com.rxjava.rxlife.RxLife of RxLife (not served here): converters that bind an
// Observable or Completable to a lifecycle owner (disposed on ON_DESTROY), a View (disposed when it is
// detached) or a Scope; the toMain ones also move emissions to the main thread.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(new Binder.OwnerBinder(owner), false);
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(new Binder.OwnerBinder(owner), true);
    }

    public static <T> RxConverter<T> toMain(View view) {
        return new RxConverter<>(new Binder.ViewBinder(view, false), true);
    }

    public static <T> RxConverter<T> toMain(View view, boolean ignoreAttach) {
        return new RxConverter<>(new Binder.ViewBinder(view, ignoreAttach), true);
    }

    public static <T> RxConverter<T> toMain(Scope scope) {
        return new RxConverter<>(new Binder.ScopeBinder(scope), true);
    }

    /** Disposes d unless it is null or already disposed. */
    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) d.dispose();
    }

    /** True for null too. */
    public static boolean isDisposed(Disposable d) {
        return d == null || d.isDisposed();
    }
}
