package scope

import app.net.ApiRequest
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.Scope
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.core.Observable

/** Sends the request, its answer read as the converter type, bound to scope and delivered on the main thread. */
fun <T : Any> ApiRequest.execute(scope: Scope): ObservableLife<T> =
    toObservable<T>(converterType()).lifeOnMain(scope)

/** Bound to scope and delivered on the main thread. */
fun <T : Any> Observable<T>.execute(scope: Scope): ObservableLife<T> = lifeOnMain(scope)
