// Stands in for com.rxjava.rxlife.Scope of RxLife (not served here): something with an end (a ViewModel)
// that subscriptions can be bound to; when it ends it disposes every subscription still running.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {

    /** A subscription bound to this scope started; dispose d when the scope ends. */
    void onScopeStart(Disposable d);

    /** That subscription finished (completed, failed or was disposed); let go of d. */
    void onScopeEnd(Disposable d);
}
