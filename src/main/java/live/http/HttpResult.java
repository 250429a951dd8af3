package live.http;

import app.error.ErrorHandler;

/**
 * A request that failed, as HttpCallback hands it on. showMessage toasts the server's message when
 * the answer carried one, otherwise the fallback text (or the network / default error text).
 */
public final class HttpResult {

    private final Throwable error;

    public HttpResult(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    /** The server's error code, or -1 when the failure carries none. */
    public int getErrorCode() {
        return ErrorHandler.getErrorCode(error);
    }

    public String showMessage(String fallback) {
        return ErrorHandler.handle(error, fallback);
    }
}
