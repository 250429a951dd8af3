// Part of the local stand-in for the app's backend (the real server is not available): one HTTP request as the
// server received it. Parameters are the query's plus the body's (urlencoded form, multipart form fields, or the
// members of a JSON object), in arrival order; multipart file parts are kept apart as files.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parses everything inside the constructor, so all accessors only read finished maps. The target
 * is split at its first '?', and the path is decoded with '+' kept literal by escaping it to %2B.
 * Query pairs come first, then the body, chosen by Content-Type: urlencoded text, multipart by its
 * boundary, or any type containing "json". JSON members that are not primitives are kept as their
 * JSON text, and null members are skipped. Malformed percent escapes stay undecoded and unparsable
 * JSON is ignored. An empty body is not parsed at all. A multipart part without a filename becomes
 * a parameter. A file part replaces an earlier one of the same name in files(), while files(name)
 * keeps every one.
 */
public final class HttpRequest {

    /** A file part of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        FilePart(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    /** The decoded path without the query, for example "/Living/GetServerInfo". */
    public final String path;
    public final String rawQuery;
    public final byte[] body;
    private final List<String[]> headers;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();
    /** Every file part, in order: several may share a name. */
    private final List<FilePart> parts = new ArrayList<>();

    HttpRequest(String method, String target, List<String[]> headers, byte[] body) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        String rawPath = q >= 0 ? target.substring(0, q) : target;
        this.rawQuery = q >= 0 ? target.substring(q + 1) : null;
        this.path = decode(rawPath.replace("+", "%2B"));
        if (rawQuery != null) parseUrlEncoded(rawQuery);
        parseBody();
    }

    /** The first value of a header (name case-insensitive), or null. */
    public String header(String name) {
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) return h[1];
        }
        return null;
    }

    /** Every value of a header, in order. */
    public List<String> headers(String name) {
        List<String> out = new ArrayList<>();
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) out.add(h[1]);
        }
        return out;
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    public FilePart file(String name) {
        return files.get(name);
    }

    public Map<String, FilePart> files() {
        return Collections.unmodifiableMap(files);
    }

    /** Every file part of this name, in order. */
    public List<FilePart> files(String name) {
        List<FilePart> out = new ArrayList<>();
        for (FilePart f : parts) {
            if (f.name.equals(name)) out.add(f);
        }
        return out;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    private void addParam(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            addParam(name, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseBody() {
        if (body.length == 0) return;
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            String boundary = attribute(type, "boundary");
            if (boundary != null) parseMultipart(boundary);
        } else if (lower.contains("json")) {
            parseJson();
        }
    }

    private void parseJson() {
        try {
            JsonElement root = JsonParser.parseString(bodyText());
            if (!root.isJsonObject()) return;
            JsonObject obj = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                JsonElement v = e.getValue();
                if (v == null || v.isJsonNull()) continue;
                addParam(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // Not JSON after all: the body stays available as text.
        }
    }

    private static String attribute(String headerValue, String name) {
        for (String part : headerValue.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            parsePart(start, end);
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') return i + 2;
        return i;
    }

    private void parsePart(int start, int end) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headerEnd < 0 || headerEnd > end) return;
        String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String disposition = null;
        String contentType = null;
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) continue;
            String n = line.substring(0, colon).trim();
            String v = line.substring(colon + 1).trim();
            if (n.equalsIgnoreCase("Content-Disposition")) disposition = v;
            if (n.equalsIgnoreCase("Content-Type")) contentType = v;
        }
        if (disposition == null) return;
        String name = attribute(disposition, "name");
        if (name == null) return;
        String fileName = attribute(disposition, "filename");
        int dataStart = headerEnd + 4;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            FilePart part = new FilePart(name, fileName, contentType, data);
            files.put(name, part);
            parts.add(part);
        } else {
            addParam(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
