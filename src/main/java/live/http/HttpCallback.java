package live.http;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error side of a request subscription. A failure arrives through accept, goes to onError and,
 * by default (HttpCallbacks.onError), on to onResult as an HttpResult. HttpCallbacks holds the
 * default bodies that implementations delegate to.
 */
public interface HttpCallback extends Consumer<Throwable> {

    void onSuccess(Object response);

    void onError(Throwable e);

    void onResult(HttpResult result);

    @Override
    default void accept(Throwable e) {
        onError(e);
    }
}
