// Part of the local stand-in for the app's backend (the real server is not available): an API answer, written as
// the envelope {"code":100,"msg":"...","data":...}. A handler may also return plain data (code 100, empty msg).
package server;

public final class ApiReply {

    public static final int OK = 100;

    public final int code;
    public final String msg;
    public final Object data;

    public ApiReply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static ApiReply ok(Object data) {
        return new ApiReply(OK, "", data);
    }

    /** Success with a message; the message is also the data, for the app's String requests. */
    public static ApiReply message(String msg) {
        return new ApiReply(OK, msg, msg);
    }
}
