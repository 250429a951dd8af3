// Stands in for rxhttp.wrapper.exception.ParseException of RxHttp (not served here): the server answered,
// but with a failure code in its response envelope (or with no envelope at all). errorCode is the
// envelope's "code" as text, the message its "msg".
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
