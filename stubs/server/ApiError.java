// Part of the local stand-in for the app's backend (the real server is not available): a refused API request. The
// server answers it as the envelope {"code":<code>,"msg":<message>,"data":null} with HTTP 200, which the app's
// RxHttp layer raises as ParseException(errorCode = code, message = msg).
package server;

public class ApiError extends RuntimeException {

    /** A parameter is missing or malformed. */
    public static final int BAD_PARAM = 101;
    /** No valid session: the Authorization header (Base64 "idx.token") names no live session. */
    public static final int NOT_SIGNED_IN = 102;
    /** The SMS code is wrong, used or expired. */
    public static final int BAD_SMS_CODE = 103;
    /** The phone number, card or identity is already bound elsewhere, or the state does not allow the change. */
    public static final int CONFLICT = 104;
    /** No such account (or it was cancelled), or the sign-in token/code is unknown. */
    public static final int NO_ACCOUNT = 105;
    /** The real-name data does not pass the check. */
    public static final int REAL_NAME_REFUSED = 107;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
