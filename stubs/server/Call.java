// Part of the local stand-in for the app's backend (the real server is not available): what an API handler sees of
// one HTTP request: its parameters and the signed-in caller. The app signs requests with the header
// Authorization = Base64("idx.token") (ApiConfig; some calls pass it explicitly), which names a session.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class Call {

    public final HttpRequest request;
    public final LocalServer server;

    Call(HttpRequest request, LocalServer server) {
        this.request = request;
        this.server = server;
    }

    /** The first of these parameters that is present, or null. */
    public String param(String... names) {
        for (String n : names) {
            String v = request.param(n);
            if (v != null) return v;
        }
        return null;
    }

    /** The parameter, trimmed; refused with BAD_PARAM when missing or blank. */
    public String require(String... names) {
        String v = param(names);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "Missing parameter: " + names[0]);
        }
        return v.trim();
    }

    public long longParam(String name, long fallback) {
        String v = request.param(name);
        try {
            return v == null ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: " + name);
        }
    }

    public int intParam(String name, int fallback) {
        String v = request.param(name);
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "Bad parameter: " + name);
        }
    }

    /** The "idx.token" pairs the request carries (Authorization headers, then an Authorization parameter). */
    public List<String[]> credentials() {
        List<String> raw = new ArrayList<>(request.headers("Authorization"));
        raw.addAll(request.params("Authorization"));
        List<String[]> out = new ArrayList<>();
        for (String value : raw) {
            String v = value.trim();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
            String text;
            try {
                text = new String(Base64.getMimeDecoder().decode(v.replace('-', '+').replace('_', '/')),
                        StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                continue;
            }
            int dot = text.indexOf('.');
            if (dot > 0) out.add(new String[]{text.substring(0, dot), text.substring(dot + 1)});
        }
        return out;
    }

    /** The signed-in account, or null. */
    public Account user() {
        for (String[] c : credentials()) {
            try {
                Account a = server.accounts().bySession(Long.parseLong(c[0]), c[1]);
                if (a != null) return a;
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /** The signed-in account; refused with NOT_SIGNED_IN when there is none. */
    public Account requireUser() {
        Account a = user();
        if (a == null) throw new ApiError(ApiError.NOT_SIGNED_IN, "Please sign in again");
        return a;
    }
}
