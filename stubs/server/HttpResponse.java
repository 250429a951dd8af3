// Part of the local stand-in for the app's backend (the real server is not available): an HTTP response the
// server writes back (status, headers, body). The API answers are JSON envelopes; pages are HTML.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HttpResponse {

    public final int status;
    public final String reason;
    public final String contentType;
    public final byte[] body;
    final List<String[]> headers = new ArrayList<>();

    public HttpResponse(int status, String reason, String contentType, byte[] body) {
        this.status = status;
        this.reason = reason;
        this.contentType = contentType;
        this.body = body;
    }

    public HttpResponse header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    public static HttpResponse json(String json) {
        return new HttpResponse(200, "OK", "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static HttpResponse html(String html) {
        return new HttpResponse(200, "OK", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static HttpResponse status(int status, String reason, String text) {
        return new HttpResponse(status, reason, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
