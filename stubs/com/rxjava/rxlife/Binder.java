// Part of the RxLife stand-in (RxLife is not served here): ties a subscription to the end of a
// lifecycle owner (ON_DESTROY), a View (detached from its window) or a Scope.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.functions.Action;

abstract class Binder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Disposes d when the bound thing ends; the returned action stops watching. */
    abstract Action bind(Disposable d);

    /**
     * Subscribes through subscribe (which must run the given action when the upstream terminates or is
     * disposed) and disposes the subscription when the bound thing ends.
     */
    final Disposable subscribe(Subscription subscribe) {
        SerialDisposable holder = new SerialDisposable();
        Disposable d = subscribe.start(bind(holder));
        holder.set(d);
        return d;
    }

    interface Subscription {
        Disposable start(Action onEnd);
    }

    static void onMain(Runnable block) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run();
        else MAIN.post(block);
    }

    static final class OwnerBinder extends Binder {
        private final LifecycleOwner owner;

        OwnerBinder(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        Action bind(Disposable d) {
            LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        d.dispose();
                    }
                }
            };
            onMain(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else if (!d.isDisposed()) {
                    owner.getLifecycle().addObserver(observer);
                }
            });
            return () -> onMain(() -> owner.getLifecycle().removeObserver(observer));
        }
    }

    /** Unless ignoreAttach, a View that is not attached when the subscription starts disposes it at once. */
    static final class ViewBinder extends Binder {
        private final View view;
        private final boolean ignoreAttach;

        ViewBinder(View view, boolean ignoreAttach) {
            this.view = view;
            this.ignoreAttach = ignoreAttach;
        }

        @Override
        Action bind(Disposable d) {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    v.removeOnAttachStateChangeListener(this);
                    d.dispose();
                }
            };
            onMain(() -> {
                if (!ignoreAttach && !view.isAttachedToWindow()) {
                    d.dispose();
                } else if (!d.isDisposed()) {
                    view.addOnAttachStateChangeListener(listener);
                }
            });
            return () -> onMain(() -> view.removeOnAttachStateChangeListener(listener));
        }
    }

    static final class ScopeBinder extends Binder {
        private final Scope scope;

        ScopeBinder(Scope scope) {
            this.scope = scope;
        }

        @Override
        Action bind(Disposable d) {
            scope.onScopeStart(d);
            return () -> scope.onScopeEnd(d);
        }
    }
}
