package live.http;

/** The default bodies of HttpCallback's methods. */
public final class HttpCallbacks {

    private HttpCallbacks() {
    }

    /** Nothing to do for a success by default. */
    public static void onSuccess(HttpCallback callback, Object response) {
    }

    /** Hands the failure to onResult. */
    public static void onError(HttpCallback callback, Throwable e) {
        callback.onResult(new HttpResult(e));
    }
}
